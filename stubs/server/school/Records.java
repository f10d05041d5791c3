/*
 * Part of the stand-in school server: the student's records (calendar, absences, fees, payments)
 * and the user's profile (details, password, e-mail verification, location, picture). Payments go
 * to the payment stand-in, which always answers unpaid.
 */
package school;

import static school.SchoolServer.find;
import static school.SchoolServer.status;
import static school.SchoolServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.Base64;
import java.util.Locale;

class Records {

    static void register(SchoolServer server) {
        server.on("CalendarEvents", request -> calendar(server));
        server.on("AbsenceHistory", request -> absences(server, request));
        server.on("FeeDetails", request -> feeDetails(server, request));
        server.on("FeeSummary", request -> feeSummary(server, request));
        server.on("PaymentHistory", request -> payments(server, request));
        server.on("FeePayment", request -> status(0, "The payment was not completed, nothing was paid."));
        server.on("StudentDetails", request -> profile(server, request));
        server.on("UpdatePassword", request -> password(server, request));
        server.on("VerifyEmail", request -> {
            find(server.list("users"), "UserId", text(request, "Key")).addProperty("Email", text(request, "VEmail"));
            return status(1, "A verification link was sent to " + text(request, "VEmail") + ".");
        });
        server.on("UpdateLocation", request -> {
            JsonObject user = server.user(request);
            user.add("Latitude", request.get("Latitude"));
            user.add("Longitude", request.get("Longitude"));
            return status(1, "Your location was saved.");
        });
        server.on("ProfilePicture", request -> picture(server, request));
    }

    /**
     * An answer with the labels of the given group and the student's name and class.
     */
    static JsonObject labelled(SchoolServer server, JsonObject user, String labels, String headLabel) {
        JsonObject answer = server.labelled(labels);
        if (user != null) {
            answer.addProperty("HeadLabel", headLabel);
            answer.add("Name", user.get("StudentName"));
            answer.add("Division", user.get("Class"));
        }
        return answer;
    }

    static JsonObject calendar(SchoolServer server) {
        JsonObject answer = labelled(server, null, "calendar", null);
        JsonArray events = new JsonArray();
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        for (JsonElement element : server.list("events")) {
            JsonObject event = element.getAsJsonObject();
            String day = monday.plusDays(event.get("Day").getAsInt()).toString();
            JsonObject bean = new JsonObject();
            bean.add("text", event.get("text"));
            bean.add("details", event.get("details"));
            bean.addProperty("start_date", day + " " + text(event, "Start") + ":00");
            bean.addProperty("end_date", day + " " + text(event, "End") + ":00");
            events.add(bean);
        }
        answer.add("Events", events);
        return answer;
    }

    static JsonObject absences(SchoolServer server, JsonObject request) {
        JsonObject user = server.user(request);
        JsonObject answer = labelled(server, user, "fees", "Absence Report");
        answer.add("Transactions", user.has("absences") ? user.get("absences") : new JsonArray());
        return answer;
    }

    static String amount(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    static JsonObject feeDetails(SchoolServer server, JsonObject request) {
        JsonObject user = server.user(request);
        JsonObject answer = labelled(server, user, "fees", "Fee Details");
        JsonObject fees = user.getAsJsonObject("fees");
        JsonArray transactions = new JsonArray();
        for (JsonElement element : fees.getAsJsonArray("Items")) {
            JsonObject item = element.getAsJsonObject();
            double fee = item.get("Fee").getAsDouble();
            double paid = item.get("Paid").getAsDouble();
            JsonObject transaction = new JsonObject();
            transaction.add("Date", item.get("Date"));
            transaction.add("FeeDescription", item.get("FeeDescription"));
            transaction.addProperty("Fee", amount(fee));
            transaction.addProperty("Paid", amount(paid));
            transaction.addProperty("Balance", amount(fee - paid));
            transaction.addProperty("Receipt_amt", amount(paid));
            transaction.addProperty("Amount", amount(paid));
            transactions.add(transaction);
        }
        answer.add("Transactions", transactions);
        answer.add("Prev_bal", fees.get("PrevBalance"));
        return answer;
    }

    static JsonObject feeSummary(SchoolServer server, JsonObject request) {
        JsonObject user = server.user(request);
        JsonObject answer = labelled(server, user, "fees", "Fee Summary");
        JsonObject fees = user.getAsJsonObject("fees");
        double total = 0;
        double paid = 0;
        for (JsonElement item : fees.getAsJsonArray("Items")) {
            total += item.getAsJsonObject().get("Fee").getAsDouble();
            paid += item.getAsJsonObject().get("Paid").getAsDouble();
        }
        double payable = total - fees.get("Discount").getAsDouble();
        answer.addProperty("TotalFee", amount(total));
        answer.addProperty("TotalDiscount", amount(fees.get("Discount").getAsDouble()));
        answer.addProperty("TotalPaid", amount(paid));
        answer.addProperty("TotalPayable", amount(payable));
        answer.addProperty("CurrentDue", amount(payable - paid));
        return answer;
    }

    static JsonObject payments(SchoolServer server, JsonObject request) {
        JsonObject user = server.user(request);
        JsonObject answer = labelled(server, user, "fees", "Payment History");
        answer.add("Transactions", user.has("payments") ? user.get("payments") : new JsonArray());
        return answer;
    }

    static JsonObject profile(SchoolServer server, JsonObject request) {
        JsonObject user = server.user(request);
        JsonObject answer = labelled(server, null, "profile", null);
        for (String[] field : new String[][]{{"Name", "Name"}, {"UserName", "UserName"}, {"EmailID", "Email"},
                {"ContactNumber", "UMobile"}, {"Contact", "Contact"}, {"parent_code", "parent_code"},
                {"ProfileImage", "ProfileImage"}, {"Latitude", "Latitude"}, {"Longitude", "Longitude"}}) {
            answer.addProperty(field[0], text(user, field[1]));
        }
        return answer;
    }

    static JsonObject password(SchoolServer server, JsonObject request) {
        JsonObject user = server.user(request);
        if (!text(user, "Password").equals(text(request, "CurrentPassword"))) {
            return status(0, "The current password is wrong.");
        }
        if (!text(request, "NewPassword").equals(text(request, "ReapeatNewPassword"))) {
            return status(0, "The new passwords differ.");
        }
        user.addProperty("Password", text(request, "NewPassword"));
        return status(1, "Your password was changed.");
    }

    static JsonObject picture(SchoolServer server, JsonObject request) {
        JsonObject user = server.user(request);
        String name = "profile-" + text(user, "UserId") + "-" + text(request, "FileName");
        try {
            Files.write(SchoolServer.FILES.resolve(name), Base64.getDecoder().decode(text(request, "Image")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        user.addProperty("ProfileImage", "http://127.0.0.1:" + SchoolServer.PORT + "/files/" + name);
        return status(1, "Your picture was changed.");
    }
}
