/*
 * Mutable thermostat setting made of a set point kept as text, a fan mode, a thermostat mode and a
 * power flag. Its two nested enums print upper-case labels through toString. The no-argument
 * constructor gives "66", Cool, On and unpowered, while the four-argument one stores each value as
 * given, nulls included.
 */
package app.model;

public class ThermostatState {

    public enum FanMode {
        Cool,
        Heat,
        Off;

        @Override
        public String toString() {
            // Off falls to the default branch and prints OFF.
            switch (this) {
                case Cool:
                    return "COOL";
                case Heat:
                    return "HEAT";
                default:
                    return "OFF";
            }
        }
    }

    public enum ThermostatMode {
        Auto,
        Circulate,
        On;

        @Override
        public String toString() {
            // On falls to the default branch and prints ON.
            switch (this) {
                case Auto:
                    return "AUTO";
                case Circulate:
                    return "CIRCULATE";
                default:
                    return "ON";
            }
        }
    }

    /**
     * Stored as a string, so no numeric range is checked here.
     */
    private String setPoint = "66";
    private FanMode fanMode = FanMode.Cool;
    private ThermostatMode mode = ThermostatMode.On;
    private boolean powered=false;

    public ThermostatState (){ }

    public ThermostatState(String setPoint, FanMode fanMode, ThermostatMode mode, boolean powered) {
        this.setPoint = setPoint;
        this.fanMode = fanMode;
        this.mode = mode;
        this.powered = powered;
    }

    public ThermostatMode getMode() {
        return mode;
    }


    public FanMode getFanMode() {
        return fanMode;
    }


    public String getSetPoint() {
        return setPoint;
    }

    public boolean isPowered() {
        return powered;
    }

    public void setMode(ThermostatMode mode) {
        this.mode = mode;
    }

    public void setPowered(boolean powered) {
        this.powered = powered;
    }

    public void setFanMode(FanMode fanMode) {
        this.fanMode = fanMode;
    }

    public void setSetPoint(String setPoint) {
        this.setPoint = setPoint;
    }

}
