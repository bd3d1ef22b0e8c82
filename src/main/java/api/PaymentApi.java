/*
 * Declares bill, statement and tax-statement calls that hand results to a ResponseCallback;
 * clearCache is the only member that is synchronous and returns nothing.
 */
package api;

import app.model.Bill2;
import app.model.HtmlText;
import app.model.Premises;
import app.model.UsageSummary;

import java.util.List;

public interface PaymentApi {

    void getConfirmation(String billId, String statementType, String isumPaymentId,
                         String contractInfo, String email, ResponseCallback<UsageSummary> callback);

    void getBills(String accountNumber, String accountType, ResponseCallback<List<Bill2>> callback);

    void getStatement(String accountNumber, String billingId, String statementType,
                      ResponseCallback<HtmlText> callback);

    /**
     * Sends a Premises, the type getTaxStatement delivers, so a value received there fits here
     * without conversion.
     */
    void submitTaxStatement(String taxId, String issYear, Premises statementData,
                             ResponseCallback<Boolean> callback);

    void getTaxStatement(String accountNumber, String taxYear, ResponseCallback<Premises> callback);

    void getStatements(String accountNumber, String accountType,
                       ResponseCallback<List<HtmlText>> callback);

    void clearCache();
}
