/*
 * Builds the public Downloads path for a bill PDF, named by getBillFileName.
 */
package analytics;

import android.os.Environment;

import app.di.BuildSettings;

import java.io.File;

public class BillFileUtil {

	public static File getBillFile(String accountId, String billDate) {
		return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getBillFileName(accountId, billDate));
	}

	public static String getBillFileName(String accountId, String billDate) {

		// Only the last four characters are kept, so "12345678" gives "5678"; ids of four or fewer
		// characters stay whole.
		if (accountId.length() > 4) {
			accountId = accountId.substring(accountId.length() - 4);
		}

		return BuildSettings.flavor.getCode() + "_bill_" + accountId + "_" + billDate + ".pdf";
	}

}
