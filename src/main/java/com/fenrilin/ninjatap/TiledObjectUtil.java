/*
 * Turns each object in a Tiled map layer into its own Box2D body with a single fixture. A helper
 * chosen by the object's class builds the shape, converting map pixels to world units by
 * subtracting (384, 600) and then multiplying by 0.01. Circle, ellipse and rectangle helpers also
 * store the object's 32 px tile cell in static fields, which the loop then adds to the fixture's
 * user data. Polylines and polygons reset those fields to 0. All bodies share the body type,
 * sensor flag and friction, density and restitution values given in the loop.
 */
package com.fenrilin.ninjatap;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.MapObjects;
import com.badlogic.gdx.maps.objects.CircleMapObject;
import com.badlogic.gdx.maps.objects.EllipseMapObject;
import com.badlogic.gdx.maps.objects.PolygonMapObject;
import com.badlogic.gdx.maps.objects.PolylineMapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Ellipse;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;

/**
 *   GOAL: TO GET ALL THE OBJECTS FROM THE TILED MAP AND CREATE BOX2D BODIES FOR THEM
 */
public class TiledObjectUtil {

    // LOCAL CONSTANTS ***********************************
    private static final float PIXEL_RATIO = 0.01f;


    // -----------------------------------------------

    private static int objPosx;
    /**
     * These hold the tile cell of the object being processed, written by a create helper and read
     * once by the loop. Because they are static, concurrent parses would mix up their values.
     */
    private static int objPosy;

    /**
     * An empty layer creates nothing. Each body keeps the default position (0, 0), because each
     * shape already carries its own world position.
     */
    public void ParseTiledObjectLayer(World world, MapObjects objects, BDTypes bodyType, String userData, boolean isSensor) {

        for (MapObject object : objects){

            Shape shape;
            if (object instanceof PolylineMapObject){
                shape = createPolyLine((PolylineMapObject)object);

            }
            else if (object instanceof PolygonMapObject) {
                shape = createPolygon((PolygonMapObject)object);
            }
            else if (object instanceof CircleMapObject) {
                shape = createCircle((CircleMapObject) object);
            }
            else if (object instanceof EllipseMapObject) {
                shape = createEllipse((EllipseMapObject) object);
            }
            else if (object instanceof RectangleMapObject) {
                shape = createRectangle((RectangleMapObject) object);
            }
            else{
                // Objects of any other kind, for example texture objects, get no body.
                continue;
            }

            // If bodyType matches none of the three constants, the BodyDef default, StaticBody,
            // stays.
            BodyDef bodyDefinition = new BodyDef();

            if (bodyType == BDTypes.STATIC_BODY) {
                bodyDefinition.type = BodyDef.BodyType.StaticBody;
            }
            if (bodyType == BDTypes.KINEMATIC_BODY) {
                bodyDefinition.type = BodyDef.BodyType.KinematicBody;
            }
            if (bodyType == BDTypes.DYNAMIC_BODY) {
                bodyDefinition.type = BodyDef.BodyType.DynamicBody;
            }
            // The same values are used for every object. Density only affects mass when the body
            // is dynamic.
            FixtureDef fixtureDefinition = new FixtureDef();
            fixtureDefinition.friction = 0.3f;
            fixtureDefinition.density  = 0.3f;
            fixtureDefinition.restitution = 0.3f;
            fixtureDefinition.shape   = shape;
            fixtureDefinition.isSensor = isSensor;

            // Must run after the create call above, which sets objPosx/objPosy for this object.
            // Polylines and polygons reset both to 0. A rectangle at x = 100, y = 70 yields
            // "userData 3 2".
            String fixtureUserData = userData + " " + objPosx + " " + objPosy;

            world.createBody(bodyDefinition).createFixture(fixtureDefinition).setUserData(fixtureUserData);

            // The fixture holds its own copy of the shape, so the shape is released once the
            // fixture exists.
            shape.dispose();
            }
        }

    // -------------------------------------------------------------------------
    // POLYLINE:
    // -------------------------------------------------------------------------
    private static ChainShape createPolyLine(PolylineMapObject polyLineObject){
        // Transformed vertices include the object's own position, so they are absolute map pixels
        // in alternating x, y order.
        float[] segments = polyLineObject.getPolyline().getTransformedVertices();
        Vector2[] worldSegs = new Vector2[segments.length/2];

        for(int i = 0; i < worldSegs.length ; i++){
            // A vertex at (484, 700) maps to (1.0, 1.0), and x = 384 maps to 0.
            worldSegs[i] = new Vector2((segments[2 * i] - 384) * PIXEL_RATIO,
                                       (segments[2 * i + 1] - 600) * PIXEL_RATIO);
        }
        objPosx = 0;
        objPosy = 0;
        ChainShape polyLineChainShape = new ChainShape();
        // An open chain is created, without a closing segment back to the first vertex. Box2D
        // needs at least two vertices for it.
        polyLineChainShape.createChain(worldSegs);

        return polyLineChainShape;
    }

    // -------------------------------------------------------------------------
    // POLYGON:
    // -------------------------------------------------------------------------
    private static Shape createPolygon(PolygonMapObject polygonObject){
        PolygonShape polygonShape = new PolygonShape();

        float[] segments = polygonObject.getPolygon().getTransformedVertices();
        Vector2[] worldSegs = new Vector2[segments.length/2];

        for(int i = 0; i < worldSegs.length ; i++){
            worldSegs[i] = new Vector2((segments[2 * i] - 384) * PIXEL_RATIO,
                                       (segments[2 * i + 1] - 600)* PIXEL_RATIO);
        }
        objPosx = 0;
        objPosy = 0;
        // Box2D's PolygonShape.set accepts only 3 to 8 vertices and needs a convex polygon.
        polygonShape.set(worldSegs);

        return polygonShape;
    }

    // -------------------------------------------------------------------------
    // CIRCLE:
    // -------------------------------------------------------------------------
    private static Shape createCircle(CircleMapObject circleObject){
        Circle circle = circleObject.getCircle();
        CircleShape circleShape = new CircleShape();

        circleShape.setRadius(circle.radius * PIXEL_RATIO);
        // A circle's x and y are its centre: x = 100, y = 700, r = 16 gives radius 0.16 at
        // (-2.84, 1.0).
        circleShape.setPosition(new Vector2((circle.x - 384) * PIXEL_RATIO, (circle.y - 600) * PIXEL_RATIO));

        // The cast applies to circle.x before the integer division, so x = 100.7 becomes 100 and
        // then 3.
        objPosx = (int) circle.x / 32;
        objPosy = (int) circle.y / 32;

        return circleShape;
    }

    // -------------------------------------------------------------------------
    // ELLIPSE:
    // -------------------------------------------------------------------------
    private static Shape createEllipse(EllipseMapObject ellipseObject){
        Ellipse ellipse = ellipseObject.getEllipse();
        CircleShape circleShape = new CircleShape();

        // The radius uses only the width, so an ellipse becomes a circle. A 64 x 32 ellipse gets
        // radius 0.32.
        circleShape.setRadius(ellipse.width/2 * PIXEL_RATIO);
        // An ellipse's x and y are its lower-left corner, so adding half the size gives the
        // centre. With x = 100 and width 64, the centre x is 132, which maps to -2.52.
        circleShape.setPosition(new Vector2((ellipse.x - 384 + (ellipse.width/2)) * PIXEL_RATIO, (ellipse.y - 600 + (ellipse.height/2)) * PIXEL_RATIO));

        objPosx = (int) ellipse.x / 32;
        objPosy = (int) ellipse.y / 32;
        // Prints the tile cell to standard output for every ellipse; rectangles do the same.
        System.out.println(objPosx + " " +objPosy);

        return circleShape;
    }

    // -------------------------------------------------------------------------
    // RECTANGLE:
    // -------------------------------------------------------------------------
    private static Shape createRectangle(RectangleMapObject rectangleObject){
        Rectangle rectangle = rectangleObject.getRectangle();
        PolygonShape polygon = new PolygonShape();

        // The box centre: x = 400, y = 600, 64 x 32 gives centre (0.48, 0.16) and half
        // extents 0.32 x 0.16.
        Vector2 center = new Vector2((rectangle.x - 384 + rectangle.width * 0.5f) * PIXEL_RATIO,
                (rectangle.y - 600 + rectangle.height * 0.5f) * PIXEL_RATIO);

        // The cell comes from the rectangle's corner, not its centre.
        objPosx = (int) rectangle.x / 32;
        objPosy = (int) rectangle.y / 32;

        // Half extents and the offset centre put the box at its map location while the body stays
        // at the origin; angle 0 keeps it axis-aligned.
        polygon.setAsBox(rectangle.width * 0.5f * PIXEL_RATIO,
                rectangle.height * 0.5f * PIXEL_RATIO,
                center, 0.0f);
        System.out.println(objPosx + " " +objPosy);

        return polygon;
    }

}
