// Stand-in for the host's NMS EntityPlayer (what CraftPlayer.getHandle() answers): ping, the player's own
// inventory window (id 0) and the window open now.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {
    public int ping;
    public Container defaultContainer = new Container(0);
    public Container activeContainer = defaultContainer;
    private int containerCounter;

    /** The id of the next window opened, 1 to 100 in turn, as vanilla counts them. */
    public int nextContainerCounter() {
        containerCounter = containerCounter % 100 + 1;
        return containerCounter;
    }
}
