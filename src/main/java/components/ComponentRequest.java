package components;

public final class ComponentRequest {

    // 2 target SDK, 3 min SDK, 4 device type, any other value the installer.
    public final int kind;

    public ComponentRequest(int kind) {
        this.kind = kind;
    }
}
