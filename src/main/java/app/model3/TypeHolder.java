/*
 * Gson-mapped holder that serializes its one string under the JSON key type.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public class TypeHolder {

    @SerializedName("type")
    private String type;

    public TypeHolder(String type) {
        this.type = type;
    }
}
