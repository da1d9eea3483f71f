package com.fenrilin.ninjatap;

import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.physics.box2d.Body;

import java.lang.reflect.Field;

/** Test helper: the launched game, with a look at the game's own private state. */
class Play {

    final GameHost host = new GameHost(false);
    final MyGdxGame game = host.activity.game;

    private static Field field(String name) {
        try {
            Field field = MyGdxGame.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    Object get(String name) {
        try {
            return field(name).get(game);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** Builds the level the way the game does after "Loading Level": the level number first. */
    void level(int level) {
        try {
            field("nGameLevel").setInt(game, level);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        game.loadGameLevel(level);
    }

    int stage() {
        return (int) get("nStage");
    }

    int score() {
        return (int) get("yinScore");
    }

    int lives() {
        return (int) get("nLives");
    }

    Body ninja() {
        return game.ninja.body;
    }

    TiledMapTileLayer.Cell cell(int x, int y) {
        return ((TiledMapTileLayer) ((TiledMap) get("tiledMap")).getLayers().get(0)).getCell(x, y);
    }

    /** Taps START and, if the ninja set off to the right, steers it left, the way an untouched level starts. */
    Play start() {
        host.tap(384, 330);
        if (ninja().getLinearVelocity().x > 0) host.tap(384, 900);
        return this;
    }

    /** Runs frames until the ninja's centre has climbed to world y, at most 30 s of game time. */
    void climbTo(float y) {
        for (int i = 0; i < 1800 && ninja().getPosition().y < y; i++) host.frame();
    }

    /** Runs frames until the game is at the stage, at most the given seconds; false if it never got there. */
    boolean until(int stage, double seconds) {
        for (long i = Math.round(seconds * 60); i > 0 && stage() != stage; i--) host.frame();
        return stage() == stage;
    }
}
