/*
 * Part of the stand-in school server: the weekly plans. Their items (homework, classwork,
 * assessments, quizzes) are kept with the day they fall on, counted from this week's Monday, so that
 * the plan is always current. A plan is a class's items of a date range (the latest is this week's),
 * optionally of one subject; a download writes it as a PDF (OpenPDF) or Word file (Apache POI) among
 * the served files. A comment on a homework item is kept as a mail from the commenter to the item's
 * teacher, linked to the item.
 */
package school;

import static school.SchoolServer.find;
import static school.SchoolServer.status;
import static school.SchoolServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import org.apache.poi.xwpf.usermodel.XWPFDocument;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

class WeeklyPlans {

    static void register(SchoolServer server) {
        server.on("WeeklyPlanDetails", request -> details(server, request));
        server.on("WeeklyPlanComment", request -> commenting(server, request));
        server.on("ClassesList", request -> classes(server, request));
        server.on("SubjectList", request -> subjects(server, request));
        server.on("WeeklyPlanList", request -> plan(server, request));
        server.on("WeeklyPlanDownload", request -> download(server, request));
    }

    static final String[] KINDS = {"HomeWork", "ClassWork", "Assessments", "Quizes"};

    static JsonObject classes(SchoolServer server, JsonObject request) {
        JsonObject answer = server.labelled("weeklyPlan");
        JsonArray divisions = new JsonArray();
        for (JsonElement divId : server.user(request).getAsJsonArray("Divisions")) {
            divisions.add(find(server.list("divisions"), "DivId", divId.getAsString()));
        }
        answer.add("Divisions", divisions);
        return answer;
    }

    static JsonObject subjects(SchoolServer server, JsonObject request) {
        JsonArray subjects = new JsonArray();
        for (JsonElement subject : server.list("subjects")) {
            if (text(subject.getAsJsonObject(), "DivId").equals(text(request, "Div_Id"))) {
                subjects.add(subject);
            }
        }
        JsonObject answer = status(1, "success");
        answer.add("Subjects", subjects);
        return answer;
    }

    /**
     * The plan the submission asks for: its class (the user's first without one), its range (this
     * week's school days for the latest or without dates) and its subject if any.
     */
    static JsonObject plan(SchoolServer server, JsonObject request) {
        JsonObject user = server.user(request);
        String divId = text(request, "Div_Id").isEmpty() ? user.getAsJsonArray("Divisions").get(0).getAsString() : text(request, "Div_Id");
        LocalDate from;
        LocalDate to;
        if (request.get("IsLatest").getAsInt() == 1 || text(request, "FromDate").isEmpty() || text(request, "ToDate").isEmpty()) {
            from = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            to = from.plusDays(server.data.getAsJsonObject("labels").getAsJsonObject("weeklyPlan").get("NoDays").getAsInt() - 1);
        } else {
            from = LocalDate.parse(text(request, "FromDate"));
            to = LocalDate.parse(text(request, "ToDate"));
        }
        JsonObject answer = status(1, "success");
        answer.addProperty("Div_Id", divId);
        answer.addProperty("FromDate", from.toString());
        answer.addProperty("ToDate", to.toString());
        answer.addProperty("WPComments", 1);
        for (String kind : KINDS) {
            answer.add(kind, new JsonArray());
        }
        for (JsonElement element : server.list("weeklyplan")) {
            JsonObject item = element.getAsJsonObject();
            if (text(item, "DivId").equals(divId) && !date(item).isBefore(from) && !date(item).isAfter(to)
                    && (text(request, "Sub_Id").isEmpty() || text(item, "SubjectId").equals(text(request, "Sub_Id")))) {
                answer.getAsJsonArray(text(item, "Kind")).add(bean(server, item, user));
            }
        }
        return answer;
    }

    static JsonObject download(SchoolServer server, JsonObject request) {
        JsonObject plan = plan(server, request);
        List<String> lines = new ArrayList<>();
        lines.add(find(server.list("divisions"), "DivId", text(plan, "Div_Id")).get("Division").getAsString()
                + ": " + text(plan, "FromDate") + " - " + text(plan, "ToDate"));
        for (String kind : KINDS) {
            for (JsonElement bean : plan.getAsJsonArray(kind)) {
                lines.add(kind + ", " + text(bean.getAsJsonObject(), "Date") + ": " + text(bean.getAsJsonObject(), "Topic"));
            }
        }
        boolean pdf = text(request, "Type").equals("P");
        String name = "weekly-plan-" + text(plan, "Div_Id") + "-" + text(plan, "FromDate") + (pdf ? ".pdf" : ".docx");
        try (OutputStream out = Files.newOutputStream(SchoolServer.FILES.resolve(name))) {
            if (pdf) {
                Document document = new Document();
                PdfWriter.getInstance(document, out);
                document.open();
                for (String line : lines) {
                    document.add(new Paragraph(line));
                }
                document.close();
            } else {
                try (XWPFDocument document = new XWPFDocument()) {
                    for (String line : lines) {
                        document.createParagraph().createRun().setText(line);
                    }
                    document.write(out);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JsonObject answer = status(1, "success");
        answer.addProperty("AttachmentName", name);
        answer.addProperty("AttachmentLink", "http://127.0.0.1:" + SchoolServer.PORT + "/files/" + name);
        answer.add("FromDate", plan.get("FromDate"));
        answer.add("ToDate", plan.get("ToDate"));
        return answer;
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
        JsonArray homework = new JsonArray();
        if (item != null) {
            homework.add(bean(server, item, server.user(request)));
        }
        JsonObject answer = item == null ? status(0, "Item not found.") : status(1, "success");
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
