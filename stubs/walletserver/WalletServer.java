/*
 * Stand-in for the app's wallet server, on loopback: Config's URLs answered from the red packets
 * it keeps. Start: java -cp target/classes walletserver.WalletServer port datafile
 */
package walletserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class WalletServer {
  private final List<String> packets;
  private final HttpServer server;

  /** Serves the packets in lines "sender,receiver,amount,yyyy-MM-dd HH:mm", as the list is now. */
  public WalletServer(int port, List<String> packets) throws IOException {
    this.packets = packets;
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/redpack/", this::handle);
    server.start();
  }

  public void stop() {
    server.stop(0);
  }

  /** The user's sent (side 0) or received (side 1) packets, newest first. */
  private List<String[]> of(String user, int side) {
    return packets.stream().map(line -> line.split(",")).filter(p -> p[side].equals(user)).sorted(Comparator.comparing((String[] p) -> p[3]).reversed()).toList();
  }

  private String total(String name, List<String[]> list) {
    return String.format("\"%sCount\":%d,\"%sAmount\":\"%s\"", name, list.size(), name,
        list.stream().map(p -> new BigDecimal(p[2])).reduce(BigDecimal.ZERO, BigDecimal::add));
  }

  private static int param(String form, String name) {
    for (String pair : form.split("&")) if (pair.startsWith(name + "=")) return Integer.parseInt(pair.substring(name.length() + 1));
    throw new IllegalArgumentException(name + " is missing");
  }

  private void handle(HttpExchange exchange) throws IOException {
    String[] path = exchange.getRequestURI().getPath().split("/");
    String form = new String(exchange.getRequestBody().readAllBytes());
    String reply;
    int status = 200;
    try {
      if (path[2].equals("total")) {
        reply = "{" + total("send", of(path[3], 0)) + "," + total("receive", of(path[3], 1)) + "}";
      } else {
        int side = List.of("send", "receive").indexOf(path[2]), number = param(form, "pageNumber"), size = param(form, "pageSize");
        reply = of(path[3], side).stream().skip((long) (number - 1) * size).limit(size)
            .map(p -> String.format("{\"user\":\"%s\",\"amount\":\"%s\",\"time\":\"%s\"}", p[1 - side], p[2], p[3]))
            .collect(Collectors.joining(",", "{\"records\":[", "]}"));
      }
    } catch (RuntimeException e) {
      status = 400;
      reply = e.toString();
    }
    byte[] bytes = reply.getBytes("UTF-8");
    exchange.sendResponseHeaders(status, bytes.length);
    exchange.getResponseBody().write(bytes);
    exchange.close();
  }

  public static void main(String[] args) throws IOException {
    new WalletServer(Integer.parseInt(args[0]), Files.readAllLines(Path.of(args[1])));
  }
}
