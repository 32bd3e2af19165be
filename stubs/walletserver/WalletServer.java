/*
 * Stand-in for the app's wallet server: JDK only, on loopback, answering Config's URLs from the
 * red packets it keeps. POST redpack/send/{user} or redpack/receive/{user} with pageNumber (from 1)
 * and pageSize: {"records":[{"user":the other party,"amount","time"}]}, newest first;
 * redpack/total/{user}: {"sendCount","sendAmount","receiveCount","receiveAmount"}. A request it
 * can't serve gets 400 and a message.
 * Start: java -cp target/classes walletserver.WalletServer [port] [data file]
 */
package walletserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletServer {
    private final List<String[]> packets;
    private final HttpServer server;

    /** Serves the packets given as lines "sender,receiver,amount,yyyy-MM-dd HH:mm". */
    public WalletServer(int port, List<String> lines) throws IOException {
        packets = lines.stream().map(line -> line.split(",")).toList();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/redpack/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The user's sent (side 0) or received (side 1) packets, newest first. */
    private List<String[]> of(String user, int side) {
        return packets.stream().filter(p -> p[side].equals(user)).sorted(Comparator.comparing((String[] p) -> p[3]).reversed()).toList();
    }

    private static String total(String name, List<String[]> list) {
        return "\"" + name + "Count\":" + list.size() + ",\"" + name + "Amount\":\""
                + list.stream().map(p -> new BigDecimal(p[2])).reduce(BigDecimal.ZERO, BigDecimal::add) + "\"";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String reply;
        int status = 200;
        try {
            String[] path = exchange.getRequestURI().getPath().split("/");
            Map<String, Integer> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                if (pair.contains("=")) form.put(pair.split("=")[0], Integer.parseInt(pair.split("=")[1]));
            }
            if (path[2].equals("total")) {
                reply = "{" + total("send", of(path[3], 0)) + "," + total("receive", of(path[3], 1)) + "}";
            } else {
                int side = List.of("send", "receive").indexOf(path[2]);
                List<String[]> mine = of(path[3], side);
                int pageNumber = form.get("pageNumber"), pageSize = form.get("pageSize");
                StringBuilder json = new StringBuilder();
                for (int i = (pageNumber - 1) * pageSize; i < Math.min(mine.size(), pageNumber * pageSize); i++) {
                    String[] p = mine.get(i);
                    json.append(i > (pageNumber - 1) * pageSize ? "," : "").append("{\"user\":\"").append(p[1 - side])
                            .append("\",\"amount\":\"").append(p[2]).append("\",\"time\":\"").append(p[3]).append("\"}");
                }
                reply = "{\"records\":[" + json + "]}";
            }
        } catch (RuntimeException e) {
            status = 400;
            reply = "bad request " + exchange.getRequestURI().getPath() + ": " + e;
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        new WalletServer(port, Files.readAllLines(Path.of(args.length > 1 ? args[1] : "stubs/walletserver/redpacks.csv")));
        System.out.println("wallet server on http://localhost:" + port + "/");
    }
}
