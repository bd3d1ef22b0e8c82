/*
 * Exception carrying an error code and a description, both kept as non-null strings that default
 * to empty. The wrapping constructor takes the description from the JSON "message" field of the
 * underlying exception's message. If that parse fails, it falls back to the raw message.
 */
package api;

import analytics.AppLogger;

import org.json.JSONObject;

public final class NetworkException extends Exception {
	private String code = "";
	private String description = "";

	public NetworkException() {
	}

	public NetworkException(Exception underlyingException) {
		// Delegating with nulls leaves both code and description empty. The description is then
		// overwritten below, so the code always stays empty for wrapped exceptions.
		this(null, null);
		String description;
		if (underlyingException == null) {
			description = "Unknown Error";
		} else {
			try {
				// A null message is parsed as an empty string. That parse fails, so the catch
				// branch logs a warning and falls back to the raw message, or to empty.
				JSONObject obj = new JSONObject(underlyingException.getMessage() != null ? underlyingException.getMessage() : "");
				description = obj.getString("message");
			} catch (Exception e) {
				AppLogger.logWarning("NETWORK_PARSING_ERROR", underlyingException.getMessage());
				underlyingException.printStackTrace();
				e.printStackTrace();
				description = underlyingException.getMessage();
				if (description == null) {
					description = "";
				}
			}

		}

		this.description = description;
	}

	public NetworkException(String code, String description) {
		this();
		this.code = code == null ? "" : code;
		this.description = description == null ? "" : description;
	}

	public final String getCode() {
		return this.code;
	}

	public final String getDescription() {
		return this.description;
	}
}
