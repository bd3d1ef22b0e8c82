/*
 * Process-wide mutable holder for payment arrangement data and its load, update, error and refresh
 * flags. Screens read and write it through getInstance. Setters do no checks, so keeping the flags
 * consistent with each other is up to callers.
 */
package analytics;

import app.model.BillDueDateInfo;

import com.draratix.mobile.service.entity.PaymentArrangementEntity;

public class PaymentArrangementState {

	private boolean loaded = false;

	private boolean updating = false;

	private boolean enabled = false;

	/**
	 * Starts as an empty string rather than null; plan and paData stay null until set.
	 */
	private String message = "";

	private BillDueDateInfo plan;

	private PaymentArrangementEntity.PAData paData;

	private boolean needsRefresh = false;

	private boolean showError = false;

	private static PaymentArrangementState instance;

	private PaymentArrangementState() {

	}

	/**
	 * Re-checks null while holding the class lock, so threads entering together construct one
	 * object between them.
	 */
	private static synchronized void ensureInstance() {
		if (instance == null) {
			instance = new PaymentArrangementState();
		}
	}

	public static PaymentArrangementState getInstance() {
		// The unlocked null test skips synchronization once the instance exists.
		if (instance == null) {
			ensureInstance();
		}
		return instance;
	}

	public BillDueDateInfo getPlan() {
		return plan;
	}

	public String getMessage() {
		return message;
	}

	public PaymentArrangementEntity.PAData getPaData() {
		return paData;
	}

	public boolean isUpdating() {
		return updating;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isShowError() {
		return showError;
	}

	public boolean isNeedsRefresh() {
		return needsRefresh;
	}

	public void setUpdating(boolean updating) {
		this.updating = updating;
	}

	public void setPlan(BillDueDateInfo plan) {
		this.plan = plan;
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setShowError(boolean showError) {
		this.showError = showError;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setNeedsRefresh(boolean needsRefresh) {
		this.needsRefresh = needsRefresh;
	}

	public void setPaData(PaymentArrangementEntity.PAData paData) {
		this.paData = paData;
	}

}
