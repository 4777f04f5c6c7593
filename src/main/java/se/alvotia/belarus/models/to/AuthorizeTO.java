package se.alvotia.belarus.models.to;

/**
 * The authorize block of a server response: the hash challenge and its status, mapped by field
 * name like the other fields of ResponseTO.
 */
public class AuthorizeTO {

	private String challenge;
	private String status;

	public String getChallenge() {
		return challenge;
	}
	public void setChallenge(String challenge) {
		this.challenge = challenge;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
