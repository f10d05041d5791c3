/*
 * Holds a user's profile data, such as name, user name, contact details, email, location and
 * parent code, together with many label strings and a status code and message. fromJson builds it
 * from JSON with Gson, and Parcelable support lets Android pass it between components:
 * writeToParcel writes every field in one fixed order, and the protected Parcel constructor reads
 * them back in that same order. CREATOR links the two, creating instances and arrays when Android
 * unparcels the object.
 */
package net.branoren.takyon360.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class StudentDetailsResponse implements Parcelable {

    /**
     * Twenty-eight fields in all: StatusCode is the only int, the other twenty-seven are strings,
     * and each one is written and read exactly once in the Parcel code below.
     */
    private int StatusCode;
    private String ChangePasswordLabel;
    private String ContactNumber;
    private String EditAccountLabel;
    private String Contact;
    private String SaveLabel;
    private String ProfileImage;
    private String CurrentPasswordLabel;
    private String UserName;
    private String NewPasswordLabel;
    private String NameLabel;
    private String EmailIDLabel;
    private String Name;
    private String ReapeatNewPasswordLabel;
    private String MyColleaguesLabel;
    private String ProfileLabel;
    private String MyLocationLabel;
    private String SetMyLocationLabel;
    private String ContactLabel;
    private String ContactNumberLabel;
    /**
     * Latitude and Longitude are strings here, so a caller that needs numbers must parse them and
     * handle null.
     */
    private String Latitude;
    private String StatusMessage;
    private String UserNameLabel;
    private String Longitude;
    private String EmailID;
    private String VerifiedEmailLabel;
    /**
     * Gson binds the JSON key parent_code to this field by its exact name, though its accessors
     * are named getParentCode and setParentCode.
     */
    private String parent_code;
    private String ParentCodeLabel;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public String getChangePasswordLabel() {
        return ChangePasswordLabel;
    }

    public void setChangePasswordLabel(String ChangePasswordLabel) {
        this.ChangePasswordLabel = ChangePasswordLabel;
    }

    public String getContactNumber() {
        return ContactNumber;
    }

    public void setContactNumber(String ContactNumber) {
        this.ContactNumber = ContactNumber;
    }

    public String getEditAccountLabel() {
        return EditAccountLabel;
    }

    public void setEditAccountLabel(String EditAccountLabel) {
        this.EditAccountLabel = EditAccountLabel;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String Contact) {
        this.Contact = Contact;
    }

    public String getSaveLabel() {
        return SaveLabel;
    }

    public void setSaveLabel(String SaveLabel) {
        this.SaveLabel = SaveLabel;
    }

    public String getProfileImage() {
        return ProfileImage;
    }

    public void setProfileImage(String ProfileImage) {
        this.ProfileImage = ProfileImage;
    }

    public String getCurrentPasswordLabel() {
        return CurrentPasswordLabel;
    }

    public void setCurrentPasswordLabel(String CurrentPasswordLabel) {
        this.CurrentPasswordLabel = CurrentPasswordLabel;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getNewPasswordLabel() {
        return NewPasswordLabel;
    }

    public void setNewPasswordLabel(String NewPasswordLabel) {
        this.NewPasswordLabel = NewPasswordLabel;
    }

    public String getNameLabel() {
        return NameLabel;
    }

    public void setNameLabel(String NameLabel) {
        this.NameLabel = NameLabel;
    }

    public String getEmailIDLabel() {
        return EmailIDLabel;
    }

    public void setEmailIDLabel(String EmailIDLabel) {
        this.EmailIDLabel = EmailIDLabel;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getReapeatNewPasswordLabel() {
        return ReapeatNewPasswordLabel;
    }

    public void setReapeatNewPasswordLabel(String ReapeatNewPasswordLabel) {
        this.ReapeatNewPasswordLabel = ReapeatNewPasswordLabel;
    }

    public String getMyColleaguesLabel() {
        return MyColleaguesLabel;
    }

    public void setMyColleaguesLabel(String MyColleaguesLabel) {
        this.MyColleaguesLabel = MyColleaguesLabel;
    }

    public String getProfileLabel() {
        return ProfileLabel;
    }

    public void setProfileLabel(String ProfileLabel) {
        this.ProfileLabel = ProfileLabel;
    }

    public String getMyLocationLabel() {
        return MyLocationLabel;
    }

    public void setMyLocationLabel(String MyLocationLabel) {
        this.MyLocationLabel = MyLocationLabel;
    }

    public String getSetMyLocationLabel() {
        return SetMyLocationLabel;
    }

    public void setSetMyLocationLabel(String SetMyLocationLabel) {
        this.SetMyLocationLabel = SetMyLocationLabel;
    }

    public String getContactLabel() {
        return ContactLabel;
    }

    public void setContactLabel(String ContactLabel) {
        this.ContactLabel = ContactLabel;
    }

    public String getContactNumberLabel() {
        return ContactNumberLabel;
    }

    public void setContactNumberLabel(String ContactNumberLabel) {
        this.ContactNumberLabel = ContactNumberLabel;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String Latitude) {
        this.Latitude = Latitude;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public void setStatusMessage(String StatusMessage) {
        this.StatusMessage = StatusMessage;
    }

    public String getUserNameLabel() {
        return UserNameLabel;
    }

    public void setUserNameLabel(String UserNameLabel) {
        this.UserNameLabel = UserNameLabel;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String Longitude) {
        this.Longitude = Longitude;
    }

    public String getEmailID() {
        return EmailID;
    }

    public void setEmailID(String EmailID) {
        this.EmailID = EmailID;
    }

    public String getVerifiedEmailLabel() {
        return VerifiedEmailLabel;
    }

    public void setVerifiedEmailLabel(String VerifiedEmailLabel) {
        this.VerifiedEmailLabel = VerifiedEmailLabel;
    }

    /**
     * Returns the parent_code field, the one field whose JSON key differs in style from its getter
     * name.
     */
    public String getParentCode() {
        return parent_code;
    }

    public void setParentCode(String parent_code) {
        this.parent_code = parent_code;
    }

    public String getParentCodeLabel() {
        return ParentCodeLabel;
    }

    public void setParentCodeLabel(String ParentCodeLabel) {
        this.ParentCodeLabel = ParentCodeLabel;
    }


    /**
     * Creates a new Gson per call; JSON keys must match field names exactly, including case, and
     * absent keys leave 0 or null. Gson fills the fields directly and does not go through the
     * Parcel constructor.
     */
    public static StudentDetailsResponse fromJson(String json){
       return new Gson().fromJson(json,StudentDetailsResponse.class);
    }

    /**
     * Writes fields in the exact order the Parcel constructor reads them; Parcel data has no keys,
     * so adding, removing or moving one line here without the same change there shifts every later
     * value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // StatusCode goes first as an int and is read back with readInt; switching it to a string
        // write would misalign all twenty-seven string reads that follow.
        dest.writeInt(this.StatusCode);
        // Parcel.writeString accepts null, so fields never set by JSON still round-trip as null.
        dest.writeString(this.ChangePasswordLabel);
        dest.writeString(this.ContactNumber);
        dest.writeString(this.EditAccountLabel);
        dest.writeString(this.Contact);
        dest.writeString(this.SaveLabel);
        dest.writeString(this.ProfileImage);
        dest.writeString(this.CurrentPasswordLabel);
        dest.writeString(this.UserName);
        dest.writeString(this.NewPasswordLabel);
        dest.writeString(this.NameLabel);
        dest.writeString(this.EmailIDLabel);
        dest.writeString(this.Name);
        dest.writeString(this.ReapeatNewPasswordLabel);
        dest.writeString(this.MyColleaguesLabel);
        dest.writeString(this.ProfileLabel);
        dest.writeString(this.MyLocationLabel);
        dest.writeString(this.SetMyLocationLabel);
        dest.writeString(this.ContactLabel);
        dest.writeString(this.ContactNumberLabel);
        dest.writeString(this.Latitude);
        dest.writeString(this.StatusMessage);
        dest.writeString(this.UserNameLabel);
        dest.writeString(this.Longitude);
        dest.writeString(this.EmailID);
        dest.writeString(this.VerifiedEmailLabel);
        // parent_code and ParentCodeLabel are the last two writes, matching the last two reads in
        // the constructor; new fields appended here must also be appended there.
        dest.writeString(this.parent_code);
        dest.writeString(this.ParentCodeLabel);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument one, so this empty
     * constructor keeps new StudentDetailsResponse() available, and Gson uses it when building
     * from JSON.
     */
    public StudentDetailsResponse() {
    }

    /**
     * Reads the values back in writeToParcel's order: one readInt for StatusCode, then
     * twenty-seven readString calls; it is protected, so code outside this package and its
     * subclasses creates instances from a Parcel through CREATOR.
     */
    protected StudentDetailsResponse(Parcel in) {
        this.StatusCode = in.readInt();
        this.ChangePasswordLabel = in.readString();
        this.ContactNumber = in.readString();
        this.EditAccountLabel = in.readString();
        this.Contact = in.readString();
        this.SaveLabel = in.readString();
        this.ProfileImage = in.readString();
        this.CurrentPasswordLabel = in.readString();
        this.UserName = in.readString();
        this.NewPasswordLabel = in.readString();
        this.NameLabel = in.readString();
        this.EmailIDLabel = in.readString();
        this.Name = in.readString();
        this.ReapeatNewPasswordLabel = in.readString();
        this.MyColleaguesLabel = in.readString();
        this.ProfileLabel = in.readString();
        this.MyLocationLabel = in.readString();
        this.SetMyLocationLabel = in.readString();
        this.ContactLabel = in.readString();
        this.ContactNumberLabel = in.readString();
        this.Latitude = in.readString();
        this.StatusMessage = in.readString();
        this.UserNameLabel = in.readString();
        this.Longitude = in.readString();
        this.EmailID = in.readString();
        this.VerifiedEmailLabel = in.readString();
        this.parent_code = in.readString();
        this.ParentCodeLabel = in.readString();
    }

    /**
     * Returns 0 because none of the fields is a file descriptor, which is the only flag
     * describeContents reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects, so
     * renaming or removing it breaks unparceling.
     */
    public static final Parcelable.Creator<StudentDetailsResponse> CREATOR = new Parcelable.Creator<StudentDetailsResponse>() {
        @Override
        public StudentDetailsResponse createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which reads the fields in
            // writeToParcel's order.
            return new StudentDetailsResponse(source);
        }

        @Override
        public StudentDetailsResponse[] newArray(int size) {
            // Returns an array of the requested size with every slot null; Android fills it when
            // unparceling arrays of this type.
            return new StudentDetailsResponse[size];
        }
    };
}
