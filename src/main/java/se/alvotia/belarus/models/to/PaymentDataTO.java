/*
 * Carries payment details from a server response and lets them pass between Android components as
 * a Parcel. Gson fills the fields from the JSON keys in the annotations, while the inherited
 * ResponseTO part holds the shared status and error fields. writeToParcel flattens the thirteen
 * own fields in a fixed order, and CREATOR rebuilds an object through the Parcel constructor,
 * which reads them back in that same order. Inherited fields are not written, so a rebuilt copy
 * has them unset.
 */
package se.alvotia.belarus.models.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import se.alvotia.belarus.utils.ParcelableUtils;

public class PaymentDataTO extends ResponseTO implements Parcelable{

	/**
	 * Android looks up this public static field by name to unparcel the class. createFromParcel
	 * hands the parcel to the Parcel constructor, and newArray returns an array whose slots are
	 * all null.
	 */
	public static final Creator<PaymentDataTO> CREATOR = new Creator<PaymentDataTO>()
    {
		@Override
        public PaymentDataTO createFromParcel (Parcel parcel)
        {
          return new PaymentDataTO(parcel);
        }

		@Override
        public PaymentDataTO[] newArray (int size)
        {
          return new PaymentDataTO[size];
        }
    };
    
	/**
	 * Amount and codes stay as strings exactly as the server sends them; nothing here parses or
	 * checks them.
	 */
	@SerializedName("pay_amount")
	private String amount;
	@SerializedName("pay_code")
	private String code;
	@SerializedName("pay_code_1")
	private String code_1;
	@SerializedName("pay_code_2")
	private String code_2;
	@SerializedName("pay_number")
	private String number;
	@SerializedName("pay_prefix")
	private String prefix;
	/**
	 * Boxed, so it is null rather than false when the JSON lacks the key, and callers that unbox
	 * it must check for null first.
	 */
	@SerializedName("is_show_create_sms")
	private Boolean isShowCreateSms;

	/* ASSIST */
	@SerializedName("pay_assist_card_payment")
	private String assistCardPayment;
	@SerializedName("pay_assist_pay_url")
	private String assistPayUrl;
	@SerializedName("pay_assist_return_url_no")
	private String assistReturnUrlNo;
	@SerializedName("pay_assist_return_url_ok")
	private String assistReturnUrlOk;
	@SerializedName("pay_merchant_id")
	private Long merchantID;
	@SerializedName("pay_order_id")
	private Long orderID;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCode_1() {
		return code_1;
	}

	public void setCode_1(String code_1) {
		this.code_1 = code_1;
	}

	public String getCode_2() {
		return code_2;
	}

	public void setCode_2(String code_2) {
		this.code_2 = code_2;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public Boolean getIsShowCreateSms() {
		return isShowCreateSms;
	}

	public void setIsShowCreateSms(Boolean isShowCreateSms) {
		this.isShowCreateSms = isShowCreateSms;
	}

	public String getAssistCardPayment() {
		return assistCardPayment;
	}

	public void setAssistCardPayment(String assistCardPayment) {
		this.assistCardPayment = assistCardPayment;
	}

	public String getAssistPayUrl() {
		return assistPayUrl;
	}

	public void setAssistPayUrl(String assistPayUrl) {
		this.assistPayUrl = assistPayUrl;
	}

	public String getAssistReturnUrlNo() {
		return assistReturnUrlNo;
	}

	public void setAssistReturnUrlNo(String assistReturnUrlNo) {
		this.assistReturnUrlNo = assistReturnUrlNo;
	}

	public String getAssistReturnUrlOk() {
		return assistReturnUrlOk;
	}

	public void setAssistReturnUrlOk(String assistReturnUrlOk) {
		this.assistReturnUrlOk = assistReturnUrlOk;
	}

	public Long getMerchantID() {
		return merchantID;
	}

	public void setMerchantID(Long merchantID) {
		this.merchantID = merchantID;
	}

	public Long getOrderID() {
		return orderID;
	}

	public void setOrderID(Long orderID) {
		this.orderID = orderID;
	}

	public PaymentDataTO(){

	}

	/**
	 * Called by CREATOR; fills every own field from the parcel's current read position.
	 */
	public PaymentDataTO(Parcel parcel)
	{
		readFromParcel(parcel);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelableUtils.write(dest, getAmount());
		ParcelableUtils.write(dest, getCode());
		ParcelableUtils.write(dest, getCode_1());
		ParcelableUtils.write(dest, getCode_2());
		ParcelableUtils.write(dest, getNumber());
		ParcelableUtils.write(dest, getPrefix());
		ParcelableUtils.write(dest, getIsShowCreateSms());
		ParcelableUtils.write(dest, getAssistCardPayment());
		ParcelableUtils.write(dest, getAssistPayUrl());
		ParcelableUtils.write(dest, getAssistReturnUrlNo());
		ParcelableUtils.write(dest, getAssistReturnUrlOk());
		ParcelableUtils.write(dest, getMerchantID());
		ParcelableUtils.write(dest, getOrderID());
	}

	/**
	 * Reads six strings, one Boolean, four strings and two Longs, mirroring writeToParcel. It is
	 * private, so the parcel is consumed only through the Parcel constructor.
	 */
	private void readFromParcel(Parcel parcel)
	{
		setAmount(ParcelableUtils.readString(parcel));
		setCode(ParcelableUtils.readString(parcel));
		setCode_1(ParcelableUtils.readString(parcel));
		setCode_2(ParcelableUtils.readString(parcel));
		setNumber(ParcelableUtils.readString(parcel));
		setPrefix(ParcelableUtils.readString(parcel));
		setIsShowCreateSms(ParcelableUtils.readBoolean(parcel));
		setAssistCardPayment(ParcelableUtils.readString(parcel));
		setAssistPayUrl(ParcelableUtils.readString(parcel));
		setAssistReturnUrlNo(ParcelableUtils.readString(parcel));
		setAssistReturnUrlOk(ParcelableUtils.readString(parcel));
		setMerchantID(ParcelableUtils.readLong(parcel));
		setOrderID(ParcelableUtils.readLong(parcel));
	}

}
