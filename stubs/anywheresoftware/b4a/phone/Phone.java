// Stand-in for the B4A phone library (not the real library): settings and mobile data state from
// Android's own Settings and TelephonyManager.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;

public class Phone {
	@SuppressWarnings("deprecation")
	public String GetSettings(String setting) {
		String s = Settings.System.getString(BA.applicationContext.getContentResolver(), setting);
		if (s == null)
			s = Settings.Global.getString(BA.applicationContext.getContentResolver(), setting);
		return s == null ? "" : s;
	}

	public String GetDataState() {
		TelephonyManager tm = (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
		switch (tm.getDataState()) {
			case TelephonyManager.DATA_CONNECTED:
				return "CONNECTED";
			case TelephonyManager.DATA_CONNECTING:
				return "CONNECTING";
			case TelephonyManager.DATA_SUSPENDED:
				return "SUSPENDED";
			default:
				return "DISCONNECTED";
		}
	}
}
