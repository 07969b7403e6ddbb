package com.talvodex.kefu.entity;

import java.util.List;

/**
 * Reply type for the game path: a state plus a list of Items.
 */
public class GameList extends Reply<List<Item>> {
}
