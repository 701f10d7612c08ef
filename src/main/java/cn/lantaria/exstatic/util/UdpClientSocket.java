/*
 * Binds a new socket to a free local port on each call and closes it in finally, so a failed host
 * lookup or send still releases it.
 */
package cn.lantaria.exstatic.util;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/*
 * UDP 客户端：向 host:port 发送一个数据报（不等回复）。
 */
public class UdpClientSocket {

	public void send(String host, int port, byte[] bytes) throws IOException {
		DatagramSocket ds = new DatagramSocket();
		try {
			ds.send(new DatagramPacket(bytes, bytes.length, InetAddress.getByName(host), port));
		} finally {
			ds.close();
		}
	}
}
