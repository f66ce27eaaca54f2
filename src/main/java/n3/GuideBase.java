/*
 * Holds the status, action code, display text and description shared by guidance entries, exposed
 * through plain getters and setters. The stream methods satisfy StreamSerializable. Subclasses
 * such as GuideInfo add route data on top of these four fields.
 */
package n3;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import serial.StreamSerializable;

public class GuideBase implements StreamSerializable {

    public int status;

    public int action;

    /**
     * Starts empty rather than null, so GuideInfo.equals can call text.equals on another instance
     * without a null check.
     */
    public String text = "";

    public String description = "";

    @Override
    public void writeTo(DataOutputStream dataOutputStream) throws Exception {

    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws Exception {

    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

}
