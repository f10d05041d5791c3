/*
 * Part of the stand-in school server: the weekly plans. Their items (homework, classwork,
 * assessments, quizzes) are kept with the day of the week they fall on, counted from this week's
 * Monday, so that the plan is always current. A comment on a homework item is kept as a mail from
 * the commenter to the item's teacher, linked to the item.
 */
package school;

import static school.SchoolServer.find;
import static school.SchoolServer.status;
import static school.SchoolServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.Base64;

class WeeklyPlans {

    static void register(SchoolServer server) {
        server.on("WeeklyPlanDetails", request -> details(server, request));
        server.on("WeeklyPlanComment", request -> commenting(server, request));
    }

    static LocalDate date(JsonObject item) {
        return LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).plusDays(item.get("Day").getAsInt());
    }

    /**
     * An item as the app's beans show it to the user, with the user's comment on it if any.
     */
    static JsonObject bean(SchoolServer server, JsonObject item, JsonObject user) {
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"Id", "Topic", "Description", "Attachments"}) {
            bean.add(key, item.get(key));
        }
        bean.addProperty("Date", date(item).toString());
        bean.addProperty("AttachIcon", item.getAsJsonArray("Attachments").size() > 0 ? 1 : 0);
        bean.addProperty("CommentStatus", 0);
        for (JsonElement element : server.list("mails")) {
            JsonObject mail = element.getAsJsonObject();
            if (text(mail, "HomeworkId").equals(text(item, "Id")) && text(mail, "SenderID").equals(text(user, "UserId"))) {
                bean.addProperty("CommentStatus", 1);
                bean.add("CommunicateID", mail.get("Id"));
            }
        }
        return bean;
    }

    static JsonObject details(SchoolServer server, JsonObject request) {
        JsonObject item = find(server.list("weeklyplan"), "Id", text(request, "Id"));
        if (item == null) {
            return status(0, "Item not found.");
        }
        JsonArray homework = new JsonArray();
        homework.add(bean(server, item, server.user(request)));
        JsonObject answer = status(1, "success");
        answer.add("HomeWork", homework);
        return answer;
    }

    static JsonObject commenting(SchoolServer server, JsonObject request) {
        JsonObject user = server.user(request);
        JsonObject item = find(server.list("weeklyplan"), "Id", text(request, "Id"));
        JsonObject teacher = find(server.list("users"), "UserId", text(item, "TeacherId"));
        JsonObject recipient = new JsonObject();
        recipient.add("UserId", teacher.get("UserId"));
        recipient.addProperty("GroupId", "0");
        recipient.addProperty("RecipientType", 0);
        JsonObject mail = new JsonObject();
        mail.addProperty("ParentMsgId", 0);
        mail.add("UserId", user.get("UserId"));
        mail.addProperty("Subject", "Comment: " + text(item, "Topic"));
        mail.addProperty("Message", Base64.getEncoder().encodeToString(text(request, "Comment").getBytes(StandardCharsets.UTF_8)));
        JsonArray recipients = new JsonArray();
        recipients.add(recipient);
        mail.add("Recipients", recipients);
        Mail.storing(server, mail, false);
        JsonArray mails = server.list("mails");
        mails.get(mails.size() - 1).getAsJsonObject().add("HomeworkId", item.get("Id"));
        return status(1, "Comment added.");
    }
}
