/*
 * One entry of a response's errors list, pairing the error text under key error with a label under
 * error_label.
 */
package se.alvotia.belarus.models.to;

import com.google.gson.annotations.SerializedName;

public class ResponseErrorItemTO {
	
	private String error;
	
	@SerializedName("error_label")
	private String errorLabel;

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public String getErrorLabel() {
		return errorLabel;
	}

	public void setErrorLabel(String errorLabel) {
		this.errorLabel = errorLabel;
	}

}
