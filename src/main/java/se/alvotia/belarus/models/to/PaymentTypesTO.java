/*
 * Server response listing payment types and, separately, bump types, along with a balance string.
 * Gson fills each list from its JSON array and leaves it null when the key is missing.
 */
package se.alvotia.belarus.models.to;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentTypesTO extends ResponseTO{
	
	@SerializedName("types")
	private List<PaymentTypeTO> types;
	@SerializedName("balance")
	private String balance;
	@SerializedName("bump_types")
	private List<PaymentTypeTO> bumpTypes;
	
	public List<PaymentTypeTO> getBumpTypes() {
		return bumpTypes;
	}
	public List<PaymentTypeTO> getTypes() {
		return types;
	}
	public String getBalance() {
		return balance;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public void setTypes(List<PaymentTypeTO> types) {
		this.types = types;
	}
	public void setBumpTypes(List<PaymentTypeTO> bumpTypes) {
		this.bumpTypes = bumpTypes;
	}

}
