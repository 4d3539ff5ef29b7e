package request;

/** Base of the request bodies: every body carries the interface version the server expects, and the user's id where a body sets it. */
public class AreaRequestModel {

    public long interfaceVersion;

    public long userId;

    public AreaRequestModel() {
        this(19000101);
    }

    public AreaRequestModel(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }
}
