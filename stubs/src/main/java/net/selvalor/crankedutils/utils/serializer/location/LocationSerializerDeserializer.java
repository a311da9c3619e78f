// Stand-in for CrankedUtils' location serializer: "world,x,y,z[,yaw,pitch]" (';' or ':' also separate).
package net.selvalor.crankedutils.utils.serializer.location;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class LocationSerializerDeserializer {
    public static Location deserialize(String text) {
        String[] p = text.split("\\s*[,;:]\\s*");
        Location l = new Location(Bukkit.getWorld(p[0].trim()), Double.parseDouble(p[1]), Double.parseDouble(p[2]), Double.parseDouble(p[3]));
        if (p.length > 5) {
            l.setYaw(Float.parseFloat(p[4]));
            l.setPitch(Float.parseFloat(p[5]));
        }
        return l;
    }
}
