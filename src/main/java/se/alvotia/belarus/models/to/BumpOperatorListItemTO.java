package se.alvotia.belarus.models.to;

import android.os.Parcel;
import android.os.Parcelable;

import se.alvotia.belarus.utils.ParcelableUtils;

/**
 * One mobile operator of BumpOperatorListTO: its tag, its shown name and its logo URL (the mobile
 * operator screen loads the logo and tags the view with both); mapped by field name like the other TOs.
 */
public class BumpOperatorListItemTO implements Parcelable {

    private String operator;
    private String operatorName;
    private String imageUrl;

    public BumpOperatorListItemTO() {
    }

    protected BumpOperatorListItemTO(Parcel in) {
        operator = ParcelableUtils.readString(in);
        operatorName = ParcelableUtils.readString(in);
        imageUrl = ParcelableUtils.readString(in);
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableUtils.write(dest, operator);
        ParcelableUtils.write(dest, operatorName);
        ParcelableUtils.write(dest, imageUrl);
    }

    public static final Parcelable.Creator<BumpOperatorListItemTO> CREATOR = new Parcelable.Creator<BumpOperatorListItemTO>() {
        public BumpOperatorListItemTO createFromParcel(Parcel in) {
            return new BumpOperatorListItemTO(in);
        }

        public BumpOperatorListItemTO[] newArray(int size) {
            return new BumpOperatorListItemTO[size];
        }
    };
}
