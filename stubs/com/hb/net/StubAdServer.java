// Stand-in for the ad server on 127.0.0.1, which the SDK is pointed at: POST /ad answers the config set up for the slot, POST /event keeps the event.
package com.hb.net;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Vector;

import org.json.JSONObject;

public class StubAdServer {

    public List<JSONObject> events = new Vector<>();
    public int adRequests;
    public boolean failEvents;
    private JSONObject configs = new JSONObject();
    private HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);

    public StubAdServer() throws IOException {
        this.server.createContext("/", this::answer);
        this.server.start();
        AdServer.setServerUrl("http://127.0.0.1:" + this.server.getAddress().getPort());
    }

    public void addSlot(String adType, String adKey, String config) throws Exception {
        this.configs.put(adType + adKey, new JSONObject(config));
    }

    private void answer(HttpExchange exchange) throws IOException {
        String reply = "";
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            if (exchange.getRequestURI().getPath().equals("/ad")) {
                reply = new JSONObject().put("requestId", "req" + ++this.adRequests).put("config", this.configs.getJSONObject(request.getString("adType") + request.getString("adKey"))).toString();
            } else if (!this.failEvents) {
                this.events.add(request);
                reply = "ok";
            }
        } catch (Exception e) {
            reply = "";
        }
        exchange.sendResponseHeaders(reply.isEmpty() ? 404 : 200, 0);
        exchange.getResponseBody().write(reply.getBytes("UTF-8"));
        exchange.close();
    }
}
