/*
 * Part of the stand-in school server: a user's notifications, computed from the data: unread mails
 * of the inbox (INTM), notices and digital resources marked to be announced (NWS, HTML), gallery
 * images (GAL) and this week's homework of the user's classes (HMW), less the ones the user read.
 */
package school;

import static school.SchoolServer.status;
import static school.SchoolServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

class Home {

    static void register(SchoolServer server) {
        server.on("Notifications", request -> {
            JsonObject answer = status(1, "success");
            answer.add("Notification", notifications(server, server.user(request)));
            return answer;
        });
        server.on("ReadNotification", request -> reading(server, request));
    }

    static JsonArray notifications(SchoolServer server, JsonObject user) {
        JsonArray notifications = new JsonArray();
        for (JsonElement element : server.list("mails")) {
            JsonObject mail = element.getAsJsonObject();
            if (Mail.inBox(mail, user, "Inbox") && !Mail.has(mail, "ReadBy", text(user, "UserId"))) {
                adding(notifications, user, "INTM", text(mail, "Id"), text(mail, "Sujbect"), text(mail, "Sender"),
                        text(mail, "Date").replace(' ', 'T') + "Z", "");
            }
        }
        for (JsonElement category : server.list("notices")) {
            for (JsonElement element : category.getAsJsonObject().getAsJsonArray("Items")) {
                JsonObject notice = element.getAsJsonObject();
                if (notice.has("Notify")) {
                    adding(notifications, user, "NWS", text(notice, "Id"), text(notice, "Title"), text(notice, "ShortDesc"),
                            text(notice, "Date") + "T00:00:00Z", "");
                }
            }
        }
        for (JsonElement element : server.list("resources")) {
            JsonObject resource = element.getAsJsonObject();
            if (resource.has("Notify")) {
                adding(notifications, user, "HTML", text(resource, "Id"), text(resource, "Title"), text(resource, "ShortContent"),
                        text(resource, "Date") + "T00:00:00Z", "");
            }
        }
        for (JsonElement element : server.list("gallery")) {
            JsonObject image = element.getAsJsonObject();
            adding(notifications, user, "GAL", text(image, "Id"), text(image, "Title"), "NULL",
                    text(image, "Date") + "T00:00:00Z", text(image, "Media"));
        }
        for (JsonElement element : server.list("weeklyplan")) {
            JsonObject item = element.getAsJsonObject();
            int day = item.get("Day").getAsInt();
            if (text(item, "Kind").equals("HomeWork") && day >= 0 && day < 7 && user.getAsJsonArray("Divisions").contains(item.get("DivId"))) {
                adding(notifications, user, "HMW", text(item, "Id"), text(item, "Topic"), "NULL",
                        WeeklyPlans.date(item) + "T00:00:00Z", "");
            }
        }
        return notifications;
    }

    static void adding(JsonArray notifications, JsonObject user, String type, String id, String title, String details, String date, String catId) {
        if (user.has("ReadNotifications") && user.getAsJsonArray("ReadNotifications").contains(new JsonPrimitive(type + ":" + id))) {
            return;
        }
        JsonObject notification = new JsonObject();
        notification.addProperty("Id", id);
        notification.addProperty("Title", title);
        notification.addProperty("Details", details);
        notification.addProperty("Date", date);
        notification.addProperty("Type", type);
        notification.addProperty("cat_id", catId);
        notifications.add(notification);
    }

    static JsonObject reading(SchoolServer server, JsonObject request) {
        JsonObject user = server.user(request);
        if (!user.has("ReadNotifications")) {
            user.add("ReadNotifications", new JsonArray());
        }
        user.getAsJsonArray("ReadNotifications").add(text(request, "ModuleCode") + ":" + text(request, "ProcessId"));
        JsonObject mail = SchoolServer.find(server.list("mails"), "Id", text(request, "ProcessId"));
        if (text(request, "ModuleCode").equals("INTM") && mail != null && !Mail.has(mail, "ReadBy", text(user, "UserId"))) {
            mail.getAsJsonArray("ReadBy").add(text(user, "UserId"));
        }
        return status(1, "success");
    }
}
