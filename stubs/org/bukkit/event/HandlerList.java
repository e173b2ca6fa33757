// Stand-in for Bukkit's HandlerList.
package org.bukkit.event;

import java.util.*;
import java.util.function.Consumer;

public class HandlerList extends ArrayList<Consumer<Event>> {}
