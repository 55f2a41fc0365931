// Stand-in for the B4A network library (not the real library): the device's Wi-Fi address, read
// from Android's WifiManager. No socket is opened, so Close has nothing to release.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.net.wifi.WifiManager;

import anywheresoftware.b4a.BA;

public class SocketWrapper {
	public static class ServerSocketWrapper {
		public void Initialize(BA ba, int port, String eventName) {
		}

		public void Close() {
		}

		@SuppressWarnings("deprecation")
		public String GetMyIP() {
			WifiManager wifi = (WifiManager) BA.applicationContext.getSystemService(Context.WIFI_SERVICE);
			int ip = wifi == null || wifi.getConnectionInfo() == null ? 0 : wifi.getConnectionInfo().getIpAddress();
			if (ip == 0)
				return "127.0.0.1";
			return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
		}
	}
}
