/*
 * Builds Box2D fixtures from map objects through TiledObjectUtil.ParseTiledObjectLayer and checks
 * each shape's kind, place and size, its user data, the sensor flag and the body type. JUnit makes
 * a new instance for every test, so each test gets its own world, but parse returns every fixture
 * in that world, including those of earlier parse calls in the same test. A map pixel (px, py)
 * becomes world ((px - 384) / 100, (py - 600) / 100).
 */
package com.fenrilin.ninjatap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.MapObjects;
import com.badlogic.gdx.maps.objects.CircleMapObject;
import com.badlogic.gdx.maps.objects.EllipseMapObject;
import com.badlogic.gdx.maps.objects.PolygonMapObject;
import com.badlogic.gdx.maps.objects.PolylineMapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** Map pixel (384, 600) is world (0, 0), and 100 pixels are one world unit. */
@RunWith(RobolectricTestRunner.class)
public class TiledObjectUtilTest {

    /**
     * The gravity does not matter here: nothing is stepped, only shapes are read.
     */
    private final World world = new World(new Vector2(0, -4.81f), true);

    /** Parses the objects as one layer; gives the world's fixtures by their user data and shape type. */
    private Map<String, Fixture> parse(BDTypes type, String name, boolean sensor, MapObject... objects) {
        MapObjects layer = new MapObjects();
        for (MapObject object : objects) layer.add(object);
        new TiledObjectUtil().ParseTiledObjectLayer(world, layer, type, name, sensor);
        Array<Body> bodies = new Array<>();
        world.getBodies(bodies);
        Map<String, Fixture> fixtures = new HashMap<>();
        for (Body body : bodies) {
            // Keys are user data, a space and the shape type, so two fixtures with the same key
            // would overwrite one another; the size checks catch that.
            for (Fixture fixture : body.getFixtureList()) fixtures.put(fixture.getUserData() + " " + fixture.getType(), fixture);
        }
        return fixtures;
    }

    private static void assertAt(float x, float y, Vector2 actual) {
        assertEquals(x, actual.x, 1e-4f);
        assertEquals(y, actual.y, 1e-4f);
    }

    @Test
    public void rectanglesEllipsesAndCirclesCarryTheirCellAndTheirPlace() {
        Map<String, Fixture> fixtures = parse(BDTypes.STATIC_BODY, "pickup", true,
                new RectangleMapObject(100, 70, 64, 32),
                new EllipseMapObject(96, 160, 32, 48),
                new CircleMapObject(100, 700, 16));
        // The keys below fit a cell of x and y divided by 32, rounded down: rectangle 100/32 → 3,
        // 70/32 → 2; ellipse 96/32 → 3, 160/32 → 5; circle 700/32 → 21.
        assertEquals(3, fixtures.size());

        Fixture rectangle = fixtures.get("pickup 3 2 Polygon");
        Vector2 corner = new Vector2();
        ((PolygonShape) rectangle.getShape()).getVertex(0, corner);
        // Corner 0 is the rectangle's own x and y, (100 - 384) / 100 = -2.84 and (70 - 600) / 100
        // = -5.30; corner 2 is (164, 102), giving (-2.20, -4.98).
        assertAt(-2.84f, -5.30f, corner);
        ((PolygonShape) rectangle.getShape()).getVertex(2, corner);
        assertAt(-2.20f, -4.98f, corner);

        // The ellipse becomes a circle whose radius is half its width, 16 px → 0.16, centred at
        // (96 + 16, 160 + 24) = (112, 184) → (-2.72, -4.16); its height of 48 plays no part.
        CircleShape ellipse = (CircleShape) fixtures.get("pickup 3 5 Circle").getShape();
        assertEquals(0.16f, ellipse.getRadius(), 1e-4f);
        assertAt(-2.72f, -4.16f, ellipse.getPosition());

        // A circle's x and y are already its centre, so (100, 700) maps straight to (-2.84, 1.00).
        CircleShape circle = (CircleShape) fixtures.get("pickup 3 21 Circle").getShape();
        assertEquals(0.16f, circle.getRadius(), 1e-4f);
        assertAt(-2.84f, 1.00f, circle.getPosition());

        for (Fixture fixture : fixtures.values()) {
            assertTrue(fixture.isSensor());
            assertEquals(BodyType.StaticBody, fixture.getBody().getType());
            // Bodies stay at the origin; each shape carries its place in its own vertices or
            // centre.
            assertAt(0, 0, fixture.getBody().getPosition());
        }
    }

    @Test
    public void polygonsAndPolylinesCarryNoCellEvenAfterACellObject() {
        // The spike's vertices are offset by the polygon's position (32, 1024), so its bounds run
        // from (32, 1024) to (96, 1088), i.e. (-3.52, 4.24) to (-2.88, 4.88).
        PolygonMapObject spike = new PolygonMapObject(new float[] {0, 0, 64, 32, 0, 64});
        spike.getPolygon().setPosition(32, 1024);
        // The polyline spans the map's width at y 2080: x 0 and 768 become -3.84 and 3.84, y
        // becomes 14.8.
        PolylineMapObject line = new PolylineMapObject(new float[] {0, 2080, 768, 2080});
        Map<String, Fixture> fixtures = parse(BDTypes.STATIC_BODY, "enemy", false,
                new RectangleMapObject(32, 384, 32, 32), spike, line);
        assertEquals(fixtures.keySet().toString(), 3, fixtures.size());
        // The rectangle at (32, 384) gets cell 1 12, yet the polygon and chain after it still
        // carry 0 0.
        assertTrue(fixtures.containsKey("enemy 1 12 Polygon"));

        PolygonShape polygon = (PolygonShape) fixtures.get("enemy 0 0 Polygon").getShape();
        assertEquals(3, polygon.getVertexCount());
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        Vector2 vertex = new Vector2();
        for (int i = 0; i < 3; i++) {
            polygon.getVertex(i, vertex);
            minX = Math.min(minX, vertex.x);
            maxX = Math.max(maxX, vertex.x);
            minY = Math.min(minY, vertex.y);
            maxY = Math.max(maxY, vertex.y);
        }
        assertAt(-3.52f, 4.24f, new Vector2(minX, minY));
        assertAt(-2.88f, 4.88f, new Vector2(maxX, maxY));

        ChainShape chain = (ChainShape) fixtures.get("enemy 0 0 Chain").getShape();
        assertEquals(2, chain.getVertexCount());
        chain.getVertex(0, vertex);
        assertAt(-3.84f, 14.8f, vertex);
        chain.getVertex(1, vertex);
        assertAt(3.84f, 14.8f, vertex);
        assertFalse(fixtures.get("enemy 0 0 Chain").isSensor());
    }

    @Test
    public void eachBodyTypeIsKeptAndOtherObjectsAreSkipped() {
        // The plain MapObject is none of the handled kinds and adds no fixture, so the total is 3.
        parse(BDTypes.KINEMATIC_BODY, "k", false, new RectangleMapObject(0, 0, 32, 32), new MapObject());
        parse(BDTypes.DYNAMIC_BODY, "d", true, new EllipseMapObject(0, 0, 32, 32));
        // A null body type falls back to a static body.
        Map<String, Fixture> fixtures = parse(null, "s", false, new RectangleMapObject(0, 0, 32, 32));

        assertEquals(fixtures.keySet().toString(), 3, fixtures.size());
        assertEquals(BodyType.KinematicBody, fixtures.get("k 0 0 Polygon").getBody().getType());
        assertEquals(BodyType.DynamicBody, fixtures.get("d 0 0 Circle").getBody().getType());
        assertTrue(fixtures.get("d 0 0 Circle").isSensor());
        assertEquals("default static body", BodyType.StaticBody, fixtures.get("s 0 0 Polygon").getBody().getType());
    }
}
