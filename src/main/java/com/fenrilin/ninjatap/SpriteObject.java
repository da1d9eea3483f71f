/*
 * Gives a texture a screen sprite and, when asked, a Box2D body, and draws it. Sizes and positions
 * come in as pixels and are multiplied by the shared static PIXEL_RATIO to get world units. The
 * physics constructors pick a body type and a shape (1 circle, 2 box), and one of them adds a
 * circular sensor fixture. Callers either call update and then render, which uses this class's own
 * camera, or call renderB2D with their camera, which places the sprite at the body's position.
 * dispose releases what a textured constructor loaded.
 */
package com.fenrilin.ninjatap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class SpriteObject {

    public int nType;
    public int nDamage;
    /**
     * xpos and ypos are the sprite centre in world units. The physics constructors scale their
     * pixel inputs by PIXEL_RATIO. The plain constructors and update store them as given.
     */
    public float xpos = 0.0f;
    public float ypos = 0.0f;
    public float OriginX = 0.0f;
    public float OriginY = 0.0f;
    public float fScale = 1.0f;
    public float fRotationZ = 0.0f;
    public float fRadian = 0.0f;
    public float fTimer0 = 0.0f;
    public float fTimer1 = 0.0f;
    public float fTimer2 = 0.0f;
    public float fTimer3 = 0.0f;
    private int fFrame = 0;
    public int nState = 0;
    public float fDirectionX = 0.0f;
    public float fDirectionY = 0.0f;
    public float fVelocity = 0.0f;
    public float fAlpha = 1.0f;
    public int nDirection = 0;
    public int nCount = 0;

    // LOCAL CONSTANTS ***********************************
    private static float PIXEL_RATIO = 0.01f;
    /**
     * Screen size in pixels. render multiplies these by the static PIXEL_RATIO, which every
     * instance shares and setPixelRatio changes, so at the default 0.01 the view is 7.68 x 12.8
     * units.
     */
    private static final float fSCREEN_WIDTH  = 768.0f;
    private static final float fSCREEN_HEIGHT = 1280.0f;

    /**
     * Only constructors given a texture file name fill these three. The first constructor leaves
     * them null, so render, renderB2D and dispose then have nothing to work on.
     */
    private Texture SpriteTexture;
    private Batch spriteBatch;
    private Sprite sprite;
    /**
     * Kept in pixels; every use multiplies by PIXEL_RATIO, so 64 px is drawn and shaped as 0.64
     * units at the default ratio.
     */
    public float fSpriteWidth;
    public float fSpriteHeight;
    /**
     * render replaces both of these on every call, so no camera setting made between calls
     * persists.
     */
    OrthographicCamera spriteCamera;
    Viewport spriteViewport;

    // BOX2D PHYSICS VARIABLES: ****************************
    World world;
    /**
     * Only the physics constructors fill these, and renderB2D reads body. The shape fields are
     * disposed before the constructor returns, so they refer to released shapes afterwards and
     * must not be put into new fixtures.
     */
    BodyDef          bodyDef;
    Body             body;
    CircleShape      circleShape;
    PolygonShape     polygonShape;
    FixtureDef       fixtureDef;
    CircleShape      sensorShape;
    FixtureDef       sensorDef;

    // ----------------------------------------------------------
    public SpriteObject(float xpos, float ypos, float fSpriteWidth, float fSpriteHeight) {
        // This instance gets no texture, batch, sprite or body. The position is stored unscaled.
        this.xpos = xpos;
        this.ypos = ypos;
        this.fSpriteWidth  = fSpriteWidth;
        this.fSpriteHeight = fSpriteHeight;
    }

    // -----------------------------------------------------------------
    public SpriteObject(float xpos, float ypos, float fSpriteWidth, float fSpriteHeight, World levelWorld,
                        int nShape, BDTypes bodyType, String userData, String textureFileName) {

        // Pixel positions become world units here, so xpos = 200 is stored as 2.0 and the body
        // below is created at that point.
        this.xpos = xpos * PIXEL_RATIO;
        this.ypos = ypos * PIXEL_RATIO;
        this.fSpriteWidth  = fSpriteWidth;
        this.fSpriteHeight = fSpriteHeight;

        // The world must be non-null whenever bodyType and nShape select a body, because
        // createBody is called on it.
        this.world = levelWorld;

        // Texture and SpriteBatch need the libGDX graphics context, so this must run on the
        // rendering thread after the application has started. Each instance owns its own batch,
        // which dispose releases.
        SpriteTexture = new Texture(Gdx.files.internal(textureFileName));
        spriteBatch   = new SpriteBatch();
        sprite        = new Sprite(SpriteTexture);

        // == compares identity, so bodyType must be one of the three BDTypes constants. A
        // value matching none, or an nShape other than 1 (circle) or 2 (box), creates no body and
        // leaves body null, which renderB2D dereferences.
        if (bodyType == BDTypes.STATIC_BODY) {
            // Static circle. No density is set, which a static body does not need because it never
            // moves under forces.
            if (nShape == 1) {
                bodyDef = new BodyDef();
                bodyDef.position.set(this.xpos, this.ypos);
                bodyDef.type = BodyDef.BodyType.StaticBody;

                body    = world.createBody(bodyDef);

                circleShape = new CircleShape();
                // The radius is half the pixel width scaled, so a 64 px wide sprite gets radius
                // 0.32. fSpriteHeight does not affect the circle.
                circleShape.setRadius(fSpriteWidth * PIXEL_RATIO / 2);

                fixtureDef = new FixtureDef();
                fixtureDef.shape = circleShape;

                // The user data goes on the fixture, not the body, so contact code must read it
                // from the fixture that touched.
                body.createFixture(fixtureDef).setUserData(userData);
            }
            // Static box. setAsBox takes half extents, so 64 x 32 px becomes a 0.64 x 0.32 box
            // centred on the body position.
            if (nShape == 2) {
                bodyDef = new BodyDef();
                bodyDef.position.set(this.xpos, this.ypos);
                bodyDef.type = BodyDef.BodyType.StaticBody;

                body    = world.createBody(bodyDef);

                polygonShape = new PolygonShape();
                polygonShape.setAsBox(fSpriteWidth  * PIXEL_RATIO / 2,
                                      fSpriteHeight * PIXEL_RATIO / 2);

                fixtureDef = new FixtureDef();
                fixtureDef.shape = polygonShape;

                body.createFixture(fixtureDef).setUserData(userData);
            }
        }

        // ---------------------------------------------------
        // KINEMATIC BODY TYPE
        // ---------------------------------------------------
        if (bodyType == BDTypes.KINEMATIC_BODY) {
            if (nShape == 1) {
                bodyDef = new BodyDef();
                bodyDef.position.set(this.xpos, this.ypos);
                bodyDef.type = BodyDef.BodyType.KinematicBody;

                body    = world.createBody(bodyDef);

                circleShape = new CircleShape();
                circleShape.setRadius(fSpriteWidth * PIXEL_RATIO / 2);

                fixtureDef = new FixtureDef();
                fixtureDef.shape = circleShape;
                // A kinematic body moves only by the velocity it is given and is not pushed by
                // contacts. These values set its mass data and the friction other bodies feel
                // against it.
                fixtureDef.density = 0.4f;
                fixtureDef.friction = 0.2f;
                fixtureDef.restitution = 0f;

                body.createFixture(fixtureDef).setUserData(userData);
            }
            if (nShape == 2) {
                bodyDef = new BodyDef();
                bodyDef.position.set(this.xpos, this.ypos);
                bodyDef.type = BodyDef.BodyType.KinematicBody;

                body    = world.createBody(bodyDef);
                body.setTransform(this.xpos, this.ypos, 0);

                polygonShape = new PolygonShape();
                polygonShape.setAsBox(fSpriteWidth  * PIXEL_RATIO / 2,
                                      fSpriteHeight * PIXEL_RATIO / 2);

                fixtureDef = new FixtureDef();
                fixtureDef.shape = polygonShape;
                fixtureDef.density     = 0.4f;
                fixtureDef.friction    = 0.5f;
                fixtureDef.restitution = 0f;

                body.createFixture(fixtureDef).setUserData(userData);
            }
        }

        // ---------------------------------------------------
        // DYNAMIC BODY TYPE
        // ---------------------------------------------------
        if (bodyType == BDTypes.DYNAMIC_BODY) {
            if (nShape == 1) {
                bodyDef = new BodyDef();
                bodyDef.position.set(this.xpos, this.ypos);
                bodyDef.type = BodyDef.BodyType.DynamicBody;

                body    = world.createBody(bodyDef);

                circleShape = new CircleShape();
                circleShape.setRadius(fSpriteWidth * PIXEL_RATIO / 2);

                fixtureDef = new FixtureDef();
                fixtureDef.shape = circleShape;
                // With density 0.4, a 64 px circle (radius 0.32, area about 0.322) has a mass of
                // about 0.129.
                fixtureDef.density = 0.4f;           // (mass / area)
                fixtureDef.friction = 0.2f;          // how slippery the surface is
                fixtureDef.restitution = 0f;         // bounce

                body.createFixture(fixtureDef).setUserData(userData);
            }
            if (nShape == 2) {
                bodyDef = new BodyDef();
                bodyDef.position.set(this.xpos, this.ypos);
                bodyDef.type = BodyDef.BodyType.DynamicBody;

                body    = world.createBody(bodyDef);
                // Places the body at the same point the BodyDef already gave it, with angle 0.
                body.setTransform(this.xpos, this.ypos, 0);

                polygonShape = new PolygonShape();
                polygonShape.setAsBox(fSpriteWidth  * PIXEL_RATIO / 2,
                                      fSpriteHeight * PIXEL_RATIO / 2);

                fixtureDef = new FixtureDef();
                fixtureDef.shape       = polygonShape;
                // A 64 x 32 px box has an area of 0.64 x 0.32 = 0.2048, so density 0.4 gives a
                // mass of about 0.082.
                fixtureDef.density     = 0.4f;           // (mass/area)
                fixtureDef.friction    = 0.5f;           // how slippery the surface is
                fixtureDef.restitution = 0f;             // bounce

                body.createFixture(fixtureDef).setUserData(userData);
            }
        }
        // Box2D copies each shape into its fixture, so the shapes made above are released here.
        if (circleShape  != null) circleShape.dispose();
        if (polygonShape != null) polygonShape.dispose();
    }

    // ---------------------------------------------------------------------------------
    // CREATE BODY WITH AN ADDITIONAL CIRCULAR SENSOR FIXTURE
    // ---------------------------------------------------------------------------------
    public SpriteObject(float xpos, float ypos, float fSpriteWidth, float fSpriteHeight, World levelWorld,
                        int nShape, BDTypes bodyType, String userData, String textureFileName,
                        float fSensorX, float fSensorY, float fSensorRadius, String sensorUserData) {

        // The same pixel-to-world scaling as the constructor above. The sensor's offset and radius
        // are scaled further down by the same factor.
        this.xpos   = PIXEL_RATIO * xpos;
        this.ypos   = PIXEL_RATIO * ypos;
        this.fSpriteWidth  = fSpriteWidth;
        this.fSpriteHeight = fSpriteHeight;

        this.world = levelWorld;

        SpriteTexture = new Texture(Gdx.files.internal(textureFileName));
        spriteBatch   = new SpriteBatch();
        sprite        = new Sprite(SpriteTexture);

        if (bodyType == BDTypes.STATIC_BODY) {
            // -----------------------------------------------
            // STATIC CIRCLE
            // -----------------------------------------------
            if (nShape == 1) {
                bodyDef = new BodyDef();
                bodyDef.position.set(this.xpos, this.ypos);
                bodyDef.type = BodyDef.BodyType.StaticBody;

                body        = world.createBody(bodyDef);

                circleShape = new CircleShape();
                circleShape.setRadius(fSpriteWidth * PIXEL_RATIO / 2);

                // --------------------------------------------
                // SENSOR: circle
                // --------------------------------------------
                sensorShape = new CircleShape();
                // The sensor's position is local to the body, so it moves with the body. fSensorX
                // = 50 puts its centre 0.5 units right of the body position.
                sensorShape.setPosition(new Vector2(PIXEL_RATIO * fSensorX, PIXEL_RATIO * fSensorY));
                sensorShape.setRadius(PIXEL_RATIO * fSensorRadius);

                fixtureDef = new FixtureDef();
                fixtureDef.shape = circleShape;

                sensorDef = new FixtureDef();
                // A sensor fixture reports overlaps but has no collision response, so it detects
                // without blocking.
                sensorDef.isSensor = true;
                sensorDef.shape = sensorShape;

                body.createFixture(fixtureDef).setUserData(userData);
                // Each fixture carries its own user data string, so contact code can tell a hit on
                // the body shape from a hit on the sensor.
                body.createFixture(sensorDef).setUserData(sensorUserData);
            }

            // --------------------------------------------
            // STATIC BOX
            // --------------------------------------------
            if (nShape == 2) {
                bodyDef = new BodyDef();
                bodyDef.position.set(this.xpos, this.ypos);
                bodyDef.type = BodyDef.BodyType.StaticBody;

                body = world.createBody(bodyDef);

                polygonShape = new PolygonShape();
                polygonShape.setAsBox(fSpriteWidth  * PIXEL_RATIO / 2,
                                      fSpriteHeight * PIXEL_RATIO / 2);
                // --------------------------------------------
                // SENSOR: circle
                // --------------------------------------------
                sensorShape = new CircleShape();
                sensorShape.setPosition(new Vector2(PIXEL_RATIO * fSensorX, PIXEL_RATIO * fSensorY));
                sensorShape.setRadius(PIXEL_RATIO * fSensorRadius);

                // --------------------------------------------
                // FIXTURE DEFiNITION FOR COLLISION DETECTION
                // --------------------------------------------
                fixtureDef = new FixtureDef();
                fixtureDef.shape = polygonShape;

                // --------------------------------------------
                // SENSOR DEFiNITION FOR COLLISION DETECTION
                // --------------------------------------------
                sensorDef = new FixtureDef();
                sensorDef.isSensor = true;
                sensorDef.shape = sensorShape;

                body.createFixture(fixtureDef).setUserData(userData);
                body.createFixture(sensorDef).setUserData(sensorUserData);
            }
        }


        // ---------------------------------------------------
        // KINEMATIC BODY TYPE
        // ---------------------------------------------------
        if (bodyType == BDTypes.KINEMATIC_BODY) {
            if (nShape == 1) {
                bodyDef = new BodyDef();
                bodyDef.position.set(this.xpos, this.ypos);
                bodyDef.type = BodyDef.BodyType.KinematicBody;

                body = world.createBody(bodyDef);

                circleShape = new CircleShape();
                circleShape.setRadius(fSpriteWidth * PIXEL_RATIO / 2);

                // --------------------------------------------
                // SENSOR: circle
                // --------------------------------------------
                sensorShape = new CircleShape();
                sensorShape.setPosition(new Vector2(PIXEL_RATIO * fSensorX, fSensorY * PIXEL_RATIO));
                sensorShape.setRadius(PIXEL_RATIO * fSensorRadius);

                // --------------------------------------------
                // FIXTURE DEFiNITION FOR COLLISION DETECTION
                // --------------------------------------------
                fixtureDef = new FixtureDef();
                fixtureDef.shape = circleShape;
                fixtureDef.density = 0.4f;
                fixtureDef.friction = 0.2f;
                fixtureDef.restitution = 0f;

                // --------------------------------------------
                // SENSOR DEFiNITION FOR COLLISION DETECTION
                // --------------------------------------------
                sensorDef = new FixtureDef();
                sensorDef.isSensor = true;
                sensorDef.shape = sensorShape;

                body.createFixture(fixtureDef).setUserData(userData);
                body.createFixture(sensorDef).setUserData(sensorUserData);
            }
            if (nShape == 2) {
                bodyDef = new BodyDef();
                bodyDef.position.set(this.xpos, this.ypos);
                bodyDef.type = BodyDef.BodyType.KinematicBody;

                body = world.createBody(bodyDef);
                body.setTransform(this.xpos, this.ypos, 0);

                polygonShape = new PolygonShape();
                polygonShape.setAsBox(fSpriteWidth  * PIXEL_RATIO / 2,
                                      fSpriteHeight * PIXEL_RATIO / 2);
                // --------------------------------------------
                // SENSOR: circle
                // --------------------------------------------
                sensorShape = new CircleShape();
                sensorShape.setPosition(new Vector2(PIXEL_RATIO * fSensorX, PIXEL_RATIO * fSensorY));
                sensorShape.setRadius(PIXEL_RATIO * fSensorRadius);

                // --------------------------------------------
                // FIXTURE DEFiNITION FOR COLLISION DETECTION
                // --------------------------------------------
                fixtureDef = new FixtureDef();
                fixtureDef.shape = polygonShape;
                fixtureDef.density     = 0.4f;
                fixtureDef.friction    = 0.5f;
                fixtureDef.restitution = 0f;

                // --------------------------------------------
                // SENSOR DEFiNITION FOR COLLISION DETECTION
                // --------------------------------------------
                sensorDef = new FixtureDef();
                sensorDef.isSensor = true;
                sensorDef.shape = sensorShape;

                body.createFixture(fixtureDef).setUserData(userData);
                body.createFixture(sensorDef).setUserData(sensorUserData);
            }
        }

        // ---------------------------------------------------
        // DYNAMIC BODY TYPE
        // ---------------------------------------------------
        if (bodyType == BDTypes.DYNAMIC_BODY) {
            if (nShape == 1) {
                bodyDef = new BodyDef();
                bodyDef.position.set(this.xpos, this.ypos);
                bodyDef.type = BodyDef.BodyType.DynamicBody;

                body = world.createBody(bodyDef);

                circleShape = new CircleShape();
                circleShape.setRadius(fSpriteWidth * PIXEL_RATIO / 2);

                // --------------------------------------------
                // SENSOR: circle
                // --------------------------------------------
                sensorShape = new CircleShape();
                sensorShape.setPosition(new Vector2(PIXEL_RATIO * fSensorX, PIXEL_RATIO * fSensorY));
                sensorShape.setRadius(PIXEL_RATIO * fSensorRadius);

                // --------------------------------------------
                // FIXTURE DEFiNITION FOR COLLISION DETECTION
                // --------------------------------------------
                fixtureDef = new FixtureDef();
                fixtureDef.shape = circleShape;
                // This circle gets density 0.7 instead of the 0.4 used for the same case without a
                // sensor, so a 64 px circle here weighs about 0.225.
                fixtureDef.density = 0.7f;
                fixtureDef.friction = 0.2f;
                fixtureDef.restitution = 0f;

                // --------------------------------------------
                // SENSOR DEFiNITION FOR COLLISION DETECTION
                // --------------------------------------------
                sensorDef = new FixtureDef();
                sensorDef.isSensor = true;
                sensorDef.shape = sensorShape;

                body.createFixture(fixtureDef).setUserData(userData);
                // The sensor fixture gets no density, so only the main fixture adds mass.
                body.createFixture(sensorDef).setUserData(sensorUserData);


            }
            if (nShape == 2) {
                bodyDef = new BodyDef();
                bodyDef.position.set(this.xpos, this.ypos);
                bodyDef.type = BodyDef.BodyType.DynamicBody;

                body = world.createBody(bodyDef);
                body.setTransform(this.xpos, this.ypos, 0);

                polygonShape = new PolygonShape();
                polygonShape.setAsBox(fSpriteWidth  * PIXEL_RATIO / 2,
                        fSpriteHeight * PIXEL_RATIO / 2);

                // --------------------------------------------
                // SENSOR: circle
                // --------------------------------------------
                sensorShape = new CircleShape();
                sensorShape.setPosition(new Vector2(fSensorX * PIXEL_RATIO, fSensorY * PIXEL_RATIO));
                sensorShape.setRadius(PIXEL_RATIO * fSensorRadius);

                // --------------------------------------------
                // FIXTURE DEFiNITION FOR COLLISION DETECTION
                // --------------------------------------------
                fixtureDef = new FixtureDef();
                fixtureDef.shape       = polygonShape;
                fixtureDef.density     = 0.4f;           // (mass/area)
                fixtureDef.friction    = 0.5f;           // how slippery the surface is
                fixtureDef.restitution = 0f;             // bounce

                // --------------------------------------------
                // SENSOR DEFiNITION FOR COLLISION DETECTION
                // --------------------------------------------
                sensorDef = new FixtureDef();
                sensorDef.isSensor = true;
                sensorDef.shape = sensorShape;

                body.createFixture(fixtureDef).setUserData(userData);
                body.createFixture(sensorDef).setUserData(sensorUserData);
            }
        }
        // Box2D copies each shape into its fixture, so the shapes made above are released here.
        if (circleShape  != null) circleShape.dispose();
        if (polygonShape != null) polygonShape.dispose();
        if (sensorShape  != null) sensorShape.dispose();
    }
    // -----------------------------------------------------------------
    public SpriteObject(float xpos, float ypos, float fSpriteWidth, float fSpriteHeight, String textureFileName) {
        // A draw-only instance. The position is stored unscaled, in the camera's units, and there
        // is no body, so render works with it but renderB2D does not.
        this.xpos          = xpos;
        this.ypos          = ypos;
        this.fSpriteWidth  = fSpriteWidth;
        this.fSpriteHeight = fSpriteHeight;

        SpriteTexture = new Texture(Gdx.files.internal(textureFileName));
        spriteBatch   = new SpriteBatch();
        sprite        = new Sprite(SpriteTexture);
    }
    // -----------------------------------------------------------------
    public void setPixelRatio(float fRatio) {
        // PIXEL_RATIO is static, so this changes the scale for every SpriteObject's later
        // constructors and draws. Bodies already built keep the size they were given.
        PIXEL_RATIO = fRatio;
    }

    // --------------------------------------------------------------------
    public void update(float fScale, float fRotationZ, float xpos, float ypos, float fAlpha) {
        // This only stores values, which the next render call uses. renderB2D reads only fScale
        // from them and takes its position from the body.
        this.fScale     = fScale;
        this.xpos       = xpos;
        this.ypos       = ypos;
        this.fRotationZ = fRotationZ;
        this.fAlpha     = fAlpha;
    }
    // --------------------------------------------------------------------
    public void render() {
        // The camera stays at its default position, the origin, so at ratio 0.01 it shows x from
        // -3.84 to 3.84 and y from -6.4 to 6.4. Its constructor already computes combined, which
        // the projection below uses.
        spriteCamera   = new OrthographicCamera(PIXEL_RATIO * fSCREEN_WIDTH, PIXEL_RATIO * fSCREEN_HEIGHT);
        spriteViewport = new FillViewport(PIXEL_RATIO * fSCREEN_WIDTH, PIXEL_RATIO * fSCREEN_HEIGHT, spriteCamera);

        // Alpha is expected in the 0 to 1 range; it tints the whole sprite's transparency.
        sprite.setAlpha(fAlpha);
        // The offset is half the drawn size, so the sprite is centred on (xpos, ypos).
        sprite.setPosition(xpos - fSpriteWidth  * PIXEL_RATIO / 2,
                           ypos - fSpriteHeight * PIXEL_RATIO / 2);

        // The drawn size is in world units: 64 x 32 px becomes 0.64 x 0.32.
        sprite.setSize(fSpriteWidth * PIXEL_RATIO, fSpriteHeight * PIXEL_RATIO);
        // The sprite holds the angle given to update, whatever it had before.
        sprite.setRotation(fRotationZ);
        // The origin is measured from the sprite's lower-left corner and is the pivot for both
        // rotation and scale: its centre, which is (xpos, ypos).
        sprite.setOrigin(fSpriteWidth  * PIXEL_RATIO / 2,
                         fSpriteHeight * PIXEL_RATIO / 2);
        // The scale acts about the centre origin set above, so fScale = 2 draws a 0.64 wide sprite
        // 1.28 wide around the same centre.
        sprite.setScale(fScale);

        // The batch is begun and ended inside each call, so each sprite is flushed as its own
        // draw. This call must not be made between another begin and end on the same batch.
        spriteBatch.setProjectionMatrix(spriteCamera.combined);
        spriteBatch.begin();

        sprite.draw(spriteBatch);

        spriteBatch.end();
    }

    // --------------------------------------------------------------------
    public void renderB2D(OrthographicCamera camera) {
        // Position is read from the body on every call, so the sprite follows the physics. As in
        // render, the sprite is centred on that position, and the body's angle is not copied to
        // the sprite.
        sprite.setPosition(body.getPosition().x - fSpriteWidth  * PIXEL_RATIO / 2,
                body.getPosition().y - fSpriteHeight * PIXEL_RATIO / 2);

        // Size and scale are set again on each call because render may have changed them. The
        // origin stays wherever render last set it, which is the sprite's lower-left corner if
        // render was never called.
        sprite.setSize(fSpriteWidth * PIXEL_RATIO, fSpriteHeight * PIXEL_RATIO);
        sprite.setScale(fScale);

        // Unlike render, the caller's camera decides what is visible, so the body and the sprite
        // share the caller's view.
        spriteBatch.setProjectionMatrix(camera.combined);
        spriteBatch.begin();

        sprite.draw(spriteBatch);

        spriteBatch.end();

    }

    // --------------------------------------------------------------------
    /** Releases the texture and the batch; like render, it needs an instance that has them. */
    public void dispose() {
        // The Box2D body is left in the world; dispose releases only the texture and batch.
        SpriteTexture.dispose();
        spriteBatch.dispose();
    }

}
