// Stand-in for the host's NMS Container: an open window, known to the client by its window id.
package net.minecraft.server.v1_8_R3;

public class Container {
    public int windowId;

    public Container(int windowId) {
        this.windowId = windowId;
    }
}
