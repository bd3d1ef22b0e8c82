/*
 * Passes an error string to either a button-style or a text-style input wrapper.
 */
package analytics;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;

public class InputWrapperErrors {
	public static void setButtonError(DraratixButtonInputWrapper wrapper, String error){
		wrapper.setErrorMessage(error);
	}

	public static void setTextError(DraratixTextInputWrapper wrapper, String error){
		wrapper.setError(error);
	}
}
