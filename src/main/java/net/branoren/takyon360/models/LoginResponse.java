/*
 * Holds the whole parsed login reply: user and school details, a status pair, menu and sibling
 * arrays, fee and storage settings, and two dates. fromJson lets Gson fill every field by
 * reflection from keys that match the field names exactly, with capital and lower-case letters as
 * declared. toString writes the same fields back out. The getters and setters only read and write
 * those fields, and nothing validates or combines values after parsing.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;

public class LoginResponse {
    /**
     * This field shares its name with its element type. Java keeps type names and variable names
     * apart, so both uses compile, and the JSON key is Notification.
     */
    private ArrayList<Notification> Notification;
    private String Name;
    private String ProductLogo;
    private String VerifiedUser;
    private String Email;
    private String Class;
    private String BaseURL;
    private String Verify;
    private String SchoolName;
    private String ProfileImage;
    private String StudentName;
    private String UserId;
    private String LogoPath;
    private String UserType;
    /**
     * StatusCode and the other int fields stay at 0 when their key is missing, so check
     * StatusMessage or the raw reply before treating 0 as a real value.
     */
    private int StatusCode;
    private String StatusMessage;

    /**
     * Siblings and MenuList are arrays rather than lists. An empty JSON array gives a zero-length
     * array, and a missing key leaves null.
     */
    private Siblings[] Siblings;
    private String ProductName;



    private String ReportCardEnabled;
    private MenuList[] MenuList;
    private String ProfileLabel;
    private String LogoutLabel;


    /**
     * Unlike the rest, these two fields are public and lower case. They map to the keys username
     * and password and can also be assigned directly without the setters.
     */
    public String username;

    public String password;



    private int pass_updt_period;
    /**
     * Both Date fields go through Gson's built-in date handling, which accepts its default
     * date-time text and ISO 8601. Any other format makes fromJson throw JsonSyntaxException for
     * the whole reply, not just for this field.
     */
    private Date last_pswd_updt;
    private int FeePopup;
    /**
     * A nested object is parsed into FeeDetails. A missing key leaves this field null, so callers
     * of getFeeDetails must check for null.
     */
    private FeeDetails FeeDetails;
    private int DealersId;
    private int is_excd;
    /**
     * Parsed as a double, so a whole number such as 500 and a fraction such as 1.5 are both
     * accepted.
     */
    private double file_storage_limit;
    private String space_excd_msg;
    private String UMobile;
    /**
     * CompanyId has a getter, getCompId, but no setter, so after parsing it changes only through
     * reflection.
     */
    private int CompanyId;
    private String fee_url_type;
    private Date dob;

    /**
     * Returns null for empty input. Throws JsonSyntaxException on malformed JSON or on a value of
     * the wrong type, such as text in an int field.
     */
    public static LoginResponse fromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, LoginResponse.class);
    }

    public String getLogoutLabel() {
        return LogoutLabel;
    }

    public void setLogoutLabel(String logoutLabel) {
        LogoutLabel = logoutLabel;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String UserType) {
        this.UserType = UserType;
    }

    public String getBaseURL() {
        return BaseURL;
    }

    public void setBaseURL(String BaseURL) {
        this.BaseURL = BaseURL;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String SchoolName) {
        this.SchoolName = SchoolName;
    }

    public String getProfileImage() {
        return ProfileImage;
    }

    public void setProfileImage(String ProfileImage) {
        this.ProfileImage = ProfileImage;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String StudentName) {
        this.StudentName = StudentName;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public ArrayList<Notification> getNotification() {
        return Notification;
    }

    public void setNotification(ArrayList<Notification> Notification) {
        this.Notification = Notification;
    }

    public String getLogoPath() {
        return LogoPath;
    }

    public void setLogoPath(String LogoPath) {
        this.LogoPath = LogoPath;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getProductLogo() {
        return ProductLogo;
    }

    public void setProductLogo(String ProductLogo) {
        this.ProductLogo = ProductLogo;
    }

    public String getVerifiedUser() {
        return VerifiedUser;
    }

    public void setVerifiedUser(String VerifiedUser) {
        this.VerifiedUser = VerifiedUser;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    /**
     * Named getClassName because Object.getClass is final and cannot be redeclared. The value
     * comes from the JSON key Class.
     */
    public String getClassName() {
        return Class;
    }

    public void setClass(String Class) {
        this.Class = Class;
    }

    public String getVerify() {
        return Verify;
    }

    public void setVerify(String Verify) {
        this.Verify = Verify;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public void setStatusMessage(String StatusMessage) {
        this.StatusMessage = StatusMessage;
    }

    public Siblings[] getSiblings() {
        return Siblings;
    }

    public void setSiblings(Siblings[] siblings) {
        this.Siblings = siblings;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getReportCardEnabled() {
        return ReportCardEnabled;
    }

    public void setReportCardEnabled(String reportCardEnabled) {
        ReportCardEnabled = reportCardEnabled;
    }

    public MenuList[] getMenuList() {
        return MenuList;
    }

    public void setMenuList(MenuList[] menuList) {
        MenuList = menuList;
    }

    public String getProfileLabel() {
        return ProfileLabel;
    }

    public void setProfileLabel(String profileLabel) {
        ProfileLabel = profileLabel;
    }

    /**
     * Serializes every non-null field, including the public username and password whenever they
     * are set.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getPass_updt_period() {
        return pass_updt_period;
    }

    public void setPass_updt_period(int pass_updt_period) {
        this.pass_updt_period = pass_updt_period;
    }

    public java.util.Date getLast_pswd_updt() {
        return last_pswd_updt;
    }

    public void setLast_pswd_updt(java.util.Date last_pswd_updt) {
        this.last_pswd_updt = last_pswd_updt;
    }

    public int getFeePopup() {
        return FeePopup;
    }

    public void setFeePopup(int feePopup) {
        FeePopup = feePopup;
    }

    public net.branoren.takyon360.models.FeeDetails getFeeDetails() {
        return FeeDetails;
    }

    public void setFeeDetails(net.branoren.takyon360.models.FeeDetails feeDetails) {
        FeeDetails = feeDetails;
    }

    public int getDealersId() {
        return DealersId;
    }

    public void setDealersId(int dealersId) {
        DealersId = dealersId;
    }

    public int getIs_excd() {
        return is_excd;
    }

    public void setIs_excd(int is_excd) {
        this.is_excd = is_excd;
    }

    public double getFile_storage_limit() {
        return file_storage_limit;
    }

    public void setFile_storage_limit(double file_storage_limit) {
        this.file_storage_limit = file_storage_limit;
    }

    public String getSpace_excd_msg() {
        return space_excd_msg;
    }

    public void setSpace_excd_msg(String space_excd_msg) {
        this.space_excd_msg = space_excd_msg;
    }

    public String getUMobile() {
        return UMobile;
    }

    public void setUMobile(String UMobile) {
        this.UMobile = UMobile;
    }

    public int getCompId() {
        return CompanyId;
    }

    public String getFee_url_type() {
        return fee_url_type;
    }

    public void setFee_url_type(String fee_url_type) {
        this.fee_url_type = fee_url_type;
    }

    public Date getDob() {
        return dob;
    }

    public void setDob(Date dob) {
        this.dob = dob;
    }
}
