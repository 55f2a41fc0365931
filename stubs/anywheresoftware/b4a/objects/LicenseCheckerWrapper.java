// Stand-in for the outside licence server (not the real service): CheckAccess always refuses.
// The refusal comes back as a server's answer would, a few seconds later on the main looper, as
// the <eventName>_dontallow event. Nothing can make it allow.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class LicenseCheckerWrapper {
	public static final long ANSWER_DELAY_MS = 4000;
	private String eventName;

	public void Initialize(String eventName, String deviceId, String publicKey, byte[] salt) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public void SetVariableAndValue(String variable, String value) {
	}

	public void CheckAccess(final BA ba) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				ba.raiseEvent2(null, true, eventName + "_dontallow", false);
			}
		}, ANSWER_DELAY_MS);
	}
}
