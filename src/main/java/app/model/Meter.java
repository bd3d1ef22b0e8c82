/*
 * Describes one meter by type, model, serial number and channel count. Each field is set only
 * through its own setter; channels starts at 0 and the text fields at null.
 */
package app.model;

import java.io.Serializable;

public class Meter implements Serializable {

    private String type;
    private String model;
    private int channels;
    private String serialNumber;

    public String getType() {
        return type;
    }

    public String getModel() {
        return model;
    }

    public int getChannels() {
        return channels;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setType(String s) {
        type = s;
    }

    public void setModel(String s) {
        model = s;
    }

    public void setChannels(int i) {
        channels = i;
    }

    public void setSerialNumber(String s) {
        serialNumber = s;
    }
}
