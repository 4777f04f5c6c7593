/*
 * Response model for a list of bump operators. Gson fills it from operator_list, and it can also
 * travel through a Parcel. Writing and reading have to mirror each other: the list is the only
 * thing written, as a typed list, and the constructor reads it back with the item CREATOR.
 */
package se.alvotia.belarus.models.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BumpOperatorListTO extends ResponseTO implements Parcelable {

    @SerializedName("operator_list")
    private List<BumpOperatorListItemTO> operators;


    /**
     * Called by CREATOR. It rebuilds only the operator list, because nothing else from this object
     * is written to the parcel.
     */
    public BumpOperatorListTO(Parcel in) {
        readFromParcel(in);
    }

    public List<BumpOperatorListItemTO> getOperators() {
        return operators;
    }

    public void setOperators(List<BumpOperatorListItemTO> operators) {
        this.operators = operators;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the operator list; readFromParcel has to read exactly the same data in the
        // same order.
        dest.writeTypedList(getOperators());
    }

    private void readFromParcel(Parcel in) {
        // A fresh list is needed because readTypedList fills an existing list rather than
        // returning a new one.
        operators = new ArrayList<>();

        in.readTypedList(operators, BumpOperatorListItemTO.CREATOR);
    }

    public static final Parcelable.Creator<BumpOperatorListTO> CREATOR = new Parcelable.Creator<BumpOperatorListTO>() {
        public BumpOperatorListTO createFromParcel(Parcel in) {
            return new BumpOperatorListTO(in);
        }

        public BumpOperatorListTO[] newArray(int size) {
            return new BumpOperatorListTO[size];
        }
    };
}
