// Stand-in for the AndroidUtilCode library's NetworkUtils (old com.blankj.utilcode.utils API): whether the
// network answers. With the setting pm.server (e.g. http://127.0.0.1:8080) it connects to that server;
// without it, it tells whether a network interface other than loopback is up. It calls no fixed address.
package com.blankj.utilcode.utils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.util.Collections;

import okhttp3.HttpUrl;

public class NetworkUtils {

    public static boolean isAvailableByPing() {
        String server = System.getProperty("pm.server");
        try {
            if (server == null || server.isEmpty()) {
                for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    if (face.isUp() && !face.isLoopback()) {
                        return true;
                    }
                }
                return false;
            }
            HttpUrl url = HttpUrl.get(server);
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(url.host(), url.port()), 1000);
            }
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }
}
