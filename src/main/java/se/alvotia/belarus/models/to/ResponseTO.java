/*
 * Base for the server's JSON responses: Gson fills these shared status, error and session fields,
 * and each subclass adds its own payload fields alongside them. Error details come either as a
 * single error with label, header, description and button texts, or as an errors list of per-item
 * entries. Object fields are null when their key is absent, while shouldVerifyPhone falls back to
 * false.
 */
package se.alvotia.belarus.models.to;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import se.alvotia.belarus.models.enums.ResponseSatusType;
import se.alvotia.belarus.models.enums.SyncState;

public class ResponseTO {
	
	/**
	 * Fields without an annotation map to the JSON key of the same name, here status, error,
	 * errors and authorize.
	 */
	private ResponseSatusType status;
	private String error;
	@SerializedName("error_label")
	private String errorLabel;
	private List<ResponseErrorItemTO> errors;
	@SerializedName("sync_state")
	private SyncState syncState;
	@SerializedName("should_verify_phone")
	private boolean shouldVerifyPhone;
	@SerializedName("error_header")
	private String errorHeader;
	@SerializedName("error_description")
	private String errorDescription;
	@SerializedName("error_buy_button")
	private String errorBuyButton;
	@SerializedName("error_ok_button")
	private String errorOkButton;
	private AuthorizeTO authorize;
	
	public ResponseSatusType getStatus() {
		return status;
	}
	public void setStatus(ResponseSatusType status) {
		this.status = status;
	}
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
	public List<ResponseErrorItemTO> getErrors() {
		return errors;
	}
	public void setErrors(List<ResponseErrorItemTO> errors) {
		this.errors = errors;
	}
	public SyncState getSyncState() {
		return syncState;
	}
	public void setSyncState(SyncState syncState) {
		this.syncState = syncState;
	}
	public boolean shouldVerifyPhone() {
		return shouldVerifyPhone;
	}
	public void setShouldVerifyPhone(boolean shouldVerifyPhone) {
		this.shouldVerifyPhone = shouldVerifyPhone;
	}
	public String getErrorHeader() {
		return errorHeader;
	}
	public void setErrorHeader(String errorHeader) {
		this.errorHeader = errorHeader;
	}

	public String getErrorDescription() {
		return errorDescription;
	}

	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}

	public String getErrorBuyButton() {
		return errorBuyButton;
	}

	public void setErrorBuyButton(String errorBuyButton) {
		this.errorBuyButton = errorBuyButton;
	}

	public String getErrorOkButton() {
		return errorOkButton;
	}

	public void setErrorOkButton(String errorOkButton) {
		this.errorOkButton = errorOkButton;
	}
	public AuthorizeTO getAuthorize() {
		return authorize;
	}
	public void setAuthorize(AuthorizeTO authorize) {
		this.authorize = authorize;
	}
	
	

}
