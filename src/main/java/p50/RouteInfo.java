/*
 * Records the route one connection attempt took: its proxy, protocol and remote address, plus
 * whether it reused the previous host. The three-argument constructor always sets sameHost to
 * false, while the Connection constructor reads all three values from the live connection.
 */
package p50;

import java.net.InetAddress;
import java.net.Proxy;

import okhttp3.Connection;
import okhttp3.Protocol;

/**
 * The route of one attempt: proxy, protocol, address, and whether it reused the previous host.
 */
public class RouteInfo {
    public final Proxy proxy;
    public final Protocol protocol;
    public final InetAddress inetAddress;
    public final boolean sameHost;

    public RouteInfo(Proxy proxy, Protocol protocol, InetAddress inetAddress) {
        this.proxy = proxy;
        this.protocol = protocol;
        this.inetAddress = inetAddress;
        this.sameHost = false;
    }

    public RouteInfo(Connection connection, boolean sameHost) {
        this.proxy = connection.route().proxy();
        this.protocol = connection.protocol();
        // An unresolved socket address gives a null InetAddress here.
        this.inetAddress = connection.route().socketAddress().getAddress();
        this.sameHost = sameHost;
    }
}
