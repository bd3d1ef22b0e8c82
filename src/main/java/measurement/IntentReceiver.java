/*
 * Callback that handles one Intent delivered with its Context.
 */
package measurement;

import android.content.Context;
import android.content.Intent;

public interface IntentReceiver {

  void onReceive(Context context, Intent intent);
}
