/*
 * Sends a UDP message on a new background thread, so the caller never waits for the send. The
 * one-argument form prints the message and reads msgHost and msgPort from the url bundle, with
 * built-in defaults for either missing key. The three-argument form uses the given host and port.
 */
package cn.lantaria.exstatic.util;

public class UdpClientUtil {
	public static void sendMsg(final String msg) {
		System.out.println(msg);
		new Thread() {
			public void run() {
				try {
					UdpClientSocket client = new UdpClientSocket();
					java.util.ResourceBundle rBundle = java.util.ResourceBundle.getBundle("url",java.util.Locale.getDefault());
					String serverHost = rBundle.containsKey("msgHost") ? rBundle.getString("msgHost") : "msgserver.example" ;
					int serverPort = rBundle.containsKey("msgPort") ? Integer.parseInt(rBundle.getString("msgPort")) : 6263 ;
					// Bytes use the platform default charset; any failure, including a missing url
					// bundle, is silently dropped.
					client.send(serverHost, serverPort, msg.getBytes());					
				} catch (Exception e) {				
				}
			}
		}.start();
	}
	
	public static void sendMsg(final String serverHost,final int serverPort, final String msg) {
		new Thread() {
			public void run() {
				try {
					UdpClientSocket client = new UdpClientSocket();
					client.send(serverHost, serverPort, msg.getBytes());					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
}
