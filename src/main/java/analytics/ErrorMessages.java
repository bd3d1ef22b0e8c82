/*
 * Turns a NetworkException's code into text for the user in two ways. resolveErrorMessage maps a
 * code to one string resource, falling back to the exception's description or a generic message,
 * and getErrorMessage forwards to it with the stored Context. buildPaymentDialogBundle handles
 * payment codes in more detail: it fills format arguments from the payment record and build flavor
 * and returns a Bundle with a title and message, plus contact fields for some codes.
 * isKnownPaymentError lists the same codes that the bundle builder gives a specific title.
 */
package analytics;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.ifactorconsulting.acelectric.R;

import api.NetworkException;
import app.di.BuildSettings;
import app.model.PaymentRecord;

import java.util.Locale;

/**
 * Maps service error codes to user-facing messages and to the
 * title/message bundles shown for payment errors.
 */
public class ErrorMessages {

	/**
	 * Kept for the object's lifetime and used only by getErrorMessage to load strings.
	 */
	private Context context;

	public ErrorMessages(Context context){
		this.context = context;
	}

	public String getErrorMessage(NetworkException error){
		return resolveErrorMessage(context, error);
	}

	/**
	 * Needs a record with an account, because the account's position, type and id are read before
	 * the error code is checked. Every path puts "title" and "message" into the Bundle.
	 */
	public static Bundle buildPaymentDialogBundle(Context context, NetworkException error, PaymentRecord paymentRecord){
		Resources res = context.getResources();

		boolean isAchRecord = paymentRecord.getAccount().getPosition() == 1;;
		// ACH is the default label. Account types 5 to 8 replace it with a card brand, and any
		// other type keeps ACH. Only the blocked-payment-type body uses this label.
		String paymentType = res.getString(R.string.wallet_type_ach);
		switch (paymentRecord.getAccount().getType()){
			case 5:
				paymentType = res.getString(R.string.wallet_type_amex);
				break;
			case 6:
				paymentType = res.getString(R.string.wallet_type_visa);
				break;
			case 7:
				paymentType = res.getString(R.string.wallet_type_discover);
				break;
			case 8:
				paymentType = res.getString(R.string.wallet_type_mastercard);
				break;
		}

		// Stays empty unless the account id is 3, 4, 11 or 12, so the duplicate-payment body can
		// get an empty argument.
		String paymentName = "";
		switch (paymentRecord.getAccount().getId()){
			case 3:
				paymentName = res.getString(R.string.bank_account_type_checking_account);;
				break;
			case 4:
				paymentName = res.getString(R.string.bank_account_type_savings_account);
				break;
			case 11:
				paymentName = res.getString(R.string.generic_credit_card);
				break;
			case 12:
				paymentName = res.getString(R.string.generic_debit_card);
				break;
		}


		String title = "";
		String body = "";
		// Set by the codes whose message asks the user to call, and read after the switch.
		boolean appendPaymentusContact = false;

		switch (error.getCode()){
			case "pmCreditCardNumber.tooManyPerPaymentMethodType":
			case "pmBankAccount.tooManyPerPaymentMethodType":
				//too many times using specific payment account
				title = res.getString(R.string.PAYMENTUS_PAYMENT_ACCOUNT_VELOCITY_TITLE);
				body = res.getString(R.string.PAYMENTUS_PAYMENT_ACCOUNT_VELOCITY);
				break;
			case "accountNumber.tooManyPerAccount":
				//too many payments
				title = res.getString(R.string.PAYMENTUS_TOO_MANY_PAYMENTS_TITLE);
				body = String.format(Locale.US, res.getString(R.string.PAYMENTUS_TOO_MANY_PAYMENTS), BuildSettings.flavor);
				appendPaymentusContact = true;
				break;
			case "accountNumber.tooManyPerPaymentType":
				//used too many times
				//requires contact number
				title = res.getString(R.string.PAYMENTUS_UTILITY_ACCOUNT_VELOCITY_TITLE);
				body = String.format(Locale.US, res.getString(R.string.PAYMENTUS_UTILITY_ACCOUNT_VELOCITY), BuildSettings.flavor);
				appendPaymentusContact = true;
				break;
			case "paymentMethodType.blocked":
				//payment type not valid
				//requires contact number
				title = res.getString(R.string.PAYMENTUS_BLOCKED_PAYMENT_TYPE_TITLE);
				// This template takes two arguments in order: the payment type label, then the
				// flavor.
				body = String.format(Locale.US, res.getString(R.string.PAYMENTUS_BLOCKED_PAYMENT_TYPE), paymentType, BuildSettings.flavor);
				appendPaymentusContact = true;
				break;
			case "tokenizedProfile.notProcessed":
				//expired wallet item
				title = res.getString(R.string.PAYMENTUS_EXPIRED_WALLET_ITEM_TITLE);
				body = res.getString(R.string.PAYMENTUS_EXPIRED_WALLET_ITEM);
				break;
			case "accountNumber.suspended":
				//account status prevents payment
				//requires contact number
				title = res.getString(R.string.PAYMENTUS_BLOCKED_UTILITY_ACCOUNT_TITLE);
				body = String.format(Locale.US, res.getString(R.string.PAYMENTUS_BLOCKED_UTILITY_ACCOUNT), BuildSettings.flavor);
				appendPaymentusContact = true;
				break;
			case "xmlPayment.duplicate":
				//duplicate payment for specific account
				title = res.getString(R.string.PAYMENTUS_DUPLICATE_PAYMENT_TITLE);

				body = String.format(Locale.US, res.getString(R.string.PAYMENTUS_DUPLICATE_PAYMENT), paymentName);
				break;
			case "xmlPayment.declined":
				//payment method declined
				title = res.getString(R.string.PAYMENTUS_BLOCKED_PAYMENT_METHOD_TITLE);

				// Records at position 1 get the plain blocked-method text. Others get the
				// card-declined template, filled with the account's describe(false) text.
				if (isAchRecord){
					body = res.getString(R.string.PAYMENTUS_BLOCKED_PAYMENT_METHOD);
				} else{
					body = String.format(Locale.US, res.getString(R.string.PAYMENTUS_CARD_DECLINED), paymentRecord.getAccount().describe(false));
				}
				break;

			// Any unlisted code gets the generic error title, with the service's own description
			// as the body.
			default:
				title = res.getString(R.string.error);
				body = error.getDescription();
		}

		Bundle b = new Bundle();
		b.putString("title", title);
		b.putString("message", body);

		//appends support number to paymentus-related error messages
		if (appendPaymentusContact){
			// These three keys appear only for the four codes that set appendPaymentusContact, and
			// their names must match whatever reads the Bundle.
			b.putBoolean("buttonless", false);
			b.putString("phoneNumber", res.getString(R.string.contact_residential_number));
			b.putBoolean("isPaymentus",true);
		}

		return b;
	}

	/**
	 * Returns true for the same nine codes that get a specific title in buildPaymentDialogBundle.
	 * When a code is added to one list, add it to the other too.
	 */
	public static boolean isKnownPaymentError(NetworkException err){
		switch (err.getCode()){
			case "accountNumber.suspended":
			case "pmCreditCardNumber.tooManyPerPaymentMethodType":
			case "pmBankAccount.tooManyPerPaymentMethodType":
			case "accountNumber.tooManyPerPaymentType":
			case "accountNumber.tooManyPerAccount":
			case "xmlPayment.duplicate":
			case "xmlPayment.declined":
			case "paymentMethodType.blocked":
			case "tokenizedProfile.notProcessed":
				return true;
			default:
				return false;
		}
	}

	/**
	 * A null code gives the generic message, a listed code gives its mapped resource, and any
	 * other code shows its description only if the description looks meaningful. Unlike the bundle
	 * builder, this method applies no format arguments to the loaded string.
	 */
	public static String resolveErrorMessage(Context ctx, NetworkException err){
		int codeString;

		// Checked first because a switch on a null String throws a NullPointerException.
		if (err.getCode() == null){
			return ctx.getString(R.string.Generic_Error_Message);
		}

		switch (err.getCode()){
			case "NETWORK_UNAVAILABLE":
				codeString = R.string.NETWORK_UNAVAILABLE_ERROR;
				break;
			case "DUPLICATE_PAYMENT_ACCOUNT":
				codeString = R.string.DUPLICATE_PAYMENT_ACCOUNT;
				break;
			// These two codes skip the description fallback and always give the generic message.
			case "NETWORK_INVALID_STATUS":
			case "TC-UNKNOWN":
				return ctx.getString(R.string.Generic_Error_Message);
			case "xmlPayment.duplicate":
				codeString = R.string.PAYMENTUS_DUPLICATE_PAYMENT;
				break;
			case "TC-SYS-MAINTENANCE":
				codeString = R.string.temp_unavailable_desc;
				break;
			case "xmlPayment.declined":
				codeString = R.string.PAYMENTUS_BLOCKED_PAYMENT_METHOD;
				break;
			case "pmCreditCardNumber.tooManyPerPaymentMethodType":
			case "pmBankAccount.tooManyPerPaymentMethodType":
				codeString = R.string.PAYMENTUS_PAYMENT_ACCOUNT_VELOCITY;
				break;
			case "accountNumber.tooManyPerPaymentType":
				codeString = R.string.PAYMENTUS_UTILITY_ACCOUNT_VELOCITY;
				break;
			case "paymentMethodType.blocked":
				codeString = R.string.PAYMENTUS_BLOCKED_PAYMENT_TYPE;
				break;
			case "tokenizedProfile.notProcessed":
				codeString = R.string.PAYMENTUS_EXPIRED_WALLET_ITEM;
				break;
			case "accountNumber.suspended":
				codeString = R.string.PAYMENTUS_BLOCKED_UTILITY_ACCOUNT;
				break;
			case "CUST_LOGIN_FAIL":
				codeString = R.string.CUST_LOGIN_FAIL;
				break;
			case "FN-LOCKED-PWD":
				codeString = R.string.FN_LOCKED_PWD;
				break;
			case "FN-INVALID-ACCOUNT-TYPE":
				codeString = R.string.Login_Fail_Account_Type;
				break;
			case "FN-PWD-STRENGTH":
				codeString = R.string.FN_PWD_STRENGTH;
				break;
			case "FN-PWD-NOMATCH":
				codeString = R.string.FN_PWD_NOMATCH;
				break;
			case "FN-NOT-FOUND":
			case "FN-ACCT-NOTFOUND":
				codeString = R.string.FN_NOT_FOUND;
				break;
			case "FN-PROF-EXISTS":
				codeString = R.string.FN_PROF_EXISTS;
				break;
			case "FN-ACCT-LOCKED":
				codeString = R.string.FN_ACCT_LOCKED;
				break;
			case "FN-ACCT-PROTECTED":
			case "FN-ACCT-DISALLOW":
			case "LOGIN_PASSWORD_PROTECTED":
				codeString = R.string.LOGIN_PASSWORD_PROTECTED;
				break;
			case "FN-ACCT-NOT-VERIFIED":
				codeString = R.string.FN_ACCT_NOT_VERIFIED;
				break;
			case "FN-FAIL-LOGIN":
				codeString = R.string.FN_FAIL_LOGIN;
				break;
			case "FN-CUSTOM-INVALID":
				codeString = R.string.FN_CRED_INVALID_error;
				break;

			// The description is rejected when it is empty, equals "null" in any case, contains
			// "no description provided" or starts with "FN". For example, "FN-XYZ" yields the
			// generic message, while "Card expired" is shown as it is.
			default:
				if(!err.getDescription().equalsIgnoreCase("") && !err.getDescription().equalsIgnoreCase("null") &&
						!err.getDescription().contains("no description provided") && !err.getDescription().startsWith("FN")) {
					return err.getDescription();
				} else {
					return ctx.getString(R.string.Generic_Error_Message);
				}
		}

		// Only cases that set codeString reach this line, so it is always assigned here.
		return ctx.getString(codeString);
	}
}
