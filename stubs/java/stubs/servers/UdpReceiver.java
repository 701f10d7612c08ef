/*
 * Stand-in for the UDP receivers the program sends to: the usage-message server (url.msgHost/msgPort),
 * the JT809 alarm platform (url.upLoadIp/upLoadPort, upLoadIp2/upLoadPort2) and the receiver of the
 * alarm confirmations (sendResu.ipHost/ipPort). Prints each datagram it gets, with its sender.
 * The senders encode with the platform charset (getBytes()), so it is decoded with it too.
 * Usage: java stubs.servers.UdpReceiver [host] [port]   (default 127.0.0.1 6565)
 */
package stubs.servers;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UdpReceiver {

	public static void main(String[] args) throws Exception {
		String host = args.length > 0 ? args[0] : "127.0.0.1";
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 6565;
		DatagramSocket socket = new DatagramSocket(new InetSocketAddress(host, port));
		System.out.println("UDP receiver stand-in listening on " + host + ":" + port);
		byte[] buf = new byte[65536];
		while (true) {
			DatagramPacket p = new DatagramPacket(buf, buf.length);
			socket.receive(p);
			System.out.println(new SimpleDateFormat("HH:mm:ss").format(new Date()) + " from "
					+ p.getAddress().getHostAddress() + ":" + p.getPort() + " " + new String(p.getData(), 0, p.getLength()));
		}
	}
}
