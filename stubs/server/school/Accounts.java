/*
 * Part of the stand-in school server: sign-in and the signed-in user's account.
 */
package school;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class Accounts {

    static void register(SchoolServer server) {
        server.on("Login", request -> login(server, request));
    }

    static JsonObject login(SchoolServer server, JsonObject request) {
        JsonObject user = SchoolServer.find(server.list("users"), "UserName", SchoolServer.text(request, "UserName"));
        if (user == null || !user.get("Password").getAsString().equals(SchoolServer.text(request, "Password"))) {
            return SchoolServer.status(0, "Invalid user name or password.");
        }
        JsonObject answer = SchoolServer.status(1, "Welcome " + user.get("Name").getAsString());
        for (Map.Entry<String, JsonElement> field : server.data.getAsJsonObject("school").entrySet()) {
            answer.add(field.getKey(), field.getValue());
        }
        for (Map.Entry<String, JsonElement> field : user.entrySet()) {
            if (!field.getKey().equals("Password") && !field.getKey().equals("menu")) {
                answer.add(field.getKey(), field.getValue());
            }
        }
        JsonArray menuList = new JsonArray();
        for (JsonElement link : user.getAsJsonArray("menu")) {
            menuList.add(SchoolServer.find(server.list("menu"), "Link", link.getAsString()));
        }
        answer.add("MenuList", menuList);
        answer.add("Notification", Home.notifications(server, user));
        return answer;
    }
}
