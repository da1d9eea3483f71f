/*
 * Wraps one Spine skeleton with its texture atlas, animation state and a PolygonSpriteBatch,
 * optionally tied to a Box2D body. The five-argument constructor loads a skeleton that render
 * draws in screen pixels at xpos and ypos. The Box2D constructor converts pixels to world units
 * with PIXEL_RATIO, creates a body with one fixture, and renderB2D then copies that body's
 * position and optional angle onto the skeleton. Each render call advances the animation by the
 * frame delta times fSpeed, applies it, updates the world transform and draws the mesh;
 * setAnimation chooses what plays and dispose releases the batch and atlas.
 */
package com.fenrilin.ninjatap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.PolygonSprite;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonMeshRenderer;
import com.esotericsoftware.spine.SkeletonRenderer;

public class SpineObject {
    /**
     * Position, scale and speed read by the render methods; xpos and ypos are pixels for the
     * screen constructors but are multiplied by PIXEL_RATIO in the Box2D one, and the timer,
     * state, type and count fields are only stored here for callers.
     */
    public float xpos = 0.0f,
            ypos = 0.0f,
            OriginX = 0.0f,
            OriginY = 0.0f,
            fScale = 1.0f,
            fRotationZ = 0.0f,
            fRadian = 0.0f,
            fSpeed = 1.0f,
            fTimer0 = 0.0f,
            fTimer1 = 0.0f,
            fTimer2 = 0.0f,
            fTimer3 = 0.0f;
    private int fFrame = 0;
    public int nDamage,
            nState = 0,
            nType;
    public float fDirectionX = 0.0f, fDirectionY = 0.0f, fVelocity = 0.0f;
    public float fAlpha = 1.0f;
    public int nDirection = 0;
    public int nCount = 0;

    /**
     * Multiplier from pixels to Box2D world units, shared by every instance because it is static;
     * at 0.01, 100 pixels become 1 unit. The Box2D constructor reads it once, so setPixelRatio
     * must run before an object that needs a new ratio is built.
     */
    private static float PIXEL_RATIO = 0.01F;
    /**
     * Virtual screen size in pixels that the render cameras cover.
     */
    private static final float  fSCREEN_WIDTH  = 768.f;
    private static final float  fSCREEN_HEIGHT = 1280.f;

    private OrthographicCamera  spriteCamera;
    private Viewport            spriteViewport;
    private PolygonSpriteBatch  polygonSpriteBatch;
    private PolygonSprite       polygonSprite;

    /**
     * Body size in pixels, set only by the Box2D constructor and halved into world-unit extents
     * there.
     */
    public float fSpriteWidth, fSpriteHeight;

    TextureAtlas textureAtlas;

    World world;
    SkeletonJson json;
    SkeletonData Data;
    Skeleton skeleton;
    SkeletonRenderer<PolygonSpriteBatch> skeletonRenderer;
    SkeletonMeshRenderer skeletonMeshRenderer;
    AnimationStateData stateData;
    AnimationState state;

    BodyDef bodyDef;
    Body body;
    CircleShape circleShape;
    FixtureDef fixtureDef;
    PolygonShape polygonShape;

    /**
     * Sets position and scale and makes a batch only; no atlas, skeleton or animation state is
     * loaded, so setAnimation, render and renderB2D need one of the other constructors.
     */
    public SpineObject(float xpos, float ypos, float fScale) {
        this.xpos = xpos;
        this.ypos = ypos;
        this.fScale = fScale;
        polygonSpriteBatch = new PolygonSpriteBatch();
    }

/**
 * Box2D Constructor
 *
 * @param xpos - float - x position
 * @param ypos - float - y position
 * @param fSpriteWidth - float - width
 * @param fSpriteHeight - float - height
 * @param world - Box2D world
 * @param shape - int - 1=circle, 2=rectangle
 * @param bodyType - BDTypes - defines type of Box2D as STATIC_BODY, KINEMATIC_BODY, DYNAMIC_BODY
 * @param userData - String - identifier
 * @param atlasFile - String - path of the .atlas file
 * @param skeletonFile - String - path of the skeleton .json file
 */
    public SpineObject(float xpos, float ypos, float fSpriteWidth, float fSpriteHeight, World world, int shape, BDTypes bodyType, String userData, String atlasFile, String skeletonFile) {
        // Pixel coordinates become world units: with a ratio of 0.01, a position of (384, 640)
        // becomes (3.84, 6.4).
        this.xpos = xpos * PIXEL_RATIO;
        this.ypos = ypos * PIXEL_RATIO;
        this.fSpriteWidth = fSpriteWidth;
        this.fSpriteHeight = fSpriteHeight;
        this.world = world;
        // The skeleton is loaded at the same ratio, so a 200-pixel attachment is 2 units wide and
        // lines up with the body.
        this.fScale = PIXEL_RATIO * 1.0f;

        // Sprite
        polygonSpriteBatch = new PolygonSpriteBatch();

        // Spine init
        textureAtlas = new TextureAtlas(Gdx.files.internal(atlasFile));
        json = new SkeletonJson(textureAtlas); // This loads skeleton JSON data, which is stateless.
        json.setScale(fScale);
        Data = json.readSkeletonData(Gdx.files.internal(skeletonFile));
        skeleton = new Skeleton(Data);

        // Renderers
        skeletonRenderer = new SkeletonRenderer<PolygonSpriteBatch>();
        skeletonMeshRenderer = new SkeletonMeshRenderer();

        stateData = new AnimationStateData(Data);
        state = new AnimationState(stateData);

        // Each type branch creates the body at the converted position, then a circle for shape 1
        // or a box for shape 2; any other shape or type leaves body null, and renderB2D then has
        // no body to read.
        if (bodyType == BDTypes.STATIC_BODY) {
            if (shape == 1) {
                bodyDef = new BodyDef();
                bodyDef.position.set(this.xpos, this.ypos);
                bodyDef.type = BodyType.StaticBody;
                body = world.createBody(bodyDef);
                circleShape = new CircleShape();
                // The radius is half the width in world units: 100 pixels at 0.01 gives 0.5; the
                // height plays no part for circles.
                circleShape.setRadius((this.fSpriteWidth * PIXEL_RATIO)/2);
                fixtureDef = new FixtureDef();
                fixtureDef.shape = circleShape;
                // The user data is set on the fixture, not the body, so any lookup has to go
                // through the fixture.
                body.createFixture(fixtureDef).setUserData(userData);
            }
            if (shape == 2) {
                bodyDef = new BodyDef();
                bodyDef.position.set(this.xpos, this.ypos);
                bodyDef.type = BodyType.StaticBody;
                body = world.createBody(bodyDef);
                polygonShape = new PolygonShape();
                // setAsBox takes half-extents, so a 100 by 60 pixel sprite gives a 1 by 0.6 unit
                // box centered on the body.
                polygonShape.setAsBox(
                        (this.fSpriteWidth * PIXEL_RATIO)/2,
                        (this.fSpriteHeight * PIXEL_RATIO)/2);
                fixtureDef = new FixtureDef();
                fixtureDef.shape = polygonShape;
                body.createFixture(fixtureDef).setUserData(userData);
            }
        }

        if (bodyType == BDTypes.KINEMATIC_BODY) {
            if (shape == 1) {
                bodyDef = new BodyDef();
                bodyDef.position.set(this.xpos, this.ypos);
                bodyDef.type = BodyType.KinematicBody;
                body = world.createBody(bodyDef);
                circleShape = new CircleShape();
                circleShape.setRadius((this.fSpriteWidth * PIXEL_RATIO)/2);
                fixtureDef = new FixtureDef();
                fixtureDef.shape = circleShape;
                body.createFixture(fixtureDef).setUserData(userData);
            }
            if (shape == 2) {
                bodyDef = new BodyDef();
                bodyDef.position.set(this.xpos, this.ypos);
                bodyDef.type = BodyType.KinematicBody;
                body = world.createBody(bodyDef);
                polygonShape = new PolygonShape();
                polygonShape.setAsBox(
                        (this.fSpriteWidth * PIXEL_RATIO)/2,
                        (this.fSpriteHeight * PIXEL_RATIO)/2);
                fixtureDef = new FixtureDef();
                fixtureDef.shape = polygonShape;
                body.createFixture(fixtureDef).setUserData(userData);
            }
        }

        // Only dynamic fixtures get density, friction and restitution, as Box2D gives static and
        // kinematic bodies no mass response; circles use friction 0.2 and boxes 0.5, and
        // restitution 0 means no bounce.
        if (bodyType == BDTypes.DYNAMIC_BODY) {
            if (shape == 1) {
                bodyDef = new BodyDef();
                bodyDef.position.set(this.xpos, this.ypos);
                bodyDef.type = BodyType.DynamicBody;
                body = world.createBody(bodyDef);
                circleShape = new CircleShape();
                circleShape.setRadius((this.fSpriteWidth * PIXEL_RATIO)/2);
                fixtureDef = new FixtureDef();
                fixtureDef.shape = circleShape;
                fixtureDef.density = 0.4f;
                fixtureDef.friction = 0.2f;
                fixtureDef.restitution = 0.0f;
                body.createFixture(fixtureDef).setUserData(userData);
            }
            if (shape == 2) {
                bodyDef = new BodyDef();
                bodyDef.position.set(this.xpos, this.ypos);
                bodyDef.type = BodyType.DynamicBody;
                body = world.createBody(bodyDef);
                polygonShape = new PolygonShape();
                polygonShape.setAsBox(
                        (this.fSpriteWidth * PIXEL_RATIO)/2,
                        (this.fSpriteHeight * PIXEL_RATIO)/2);
                fixtureDef = new FixtureDef();
                fixtureDef.shape = polygonShape;
                fixtureDef.density = 0.4f;
                fixtureDef.friction = 0.5f;
                fixtureDef.restitution = 0.0f;
                body.createFixture(fixtureDef).setUserData(userData);
            }
        }
        // Box2D copies the shape into its fixture, so the shape made above is released here.
        if (circleShape  != null) circleShape.dispose();
        if (polygonShape != null) polygonShape.dispose();
    }

/**
 * Main Constructor
 *
 * @param xpos - float - x position
 * @param ypos - float - y position
 * @param fScale - float - scale of Sprite
 */
    public SpineObject(float xpos, float ypos, float fScale, String atlasFile, String skeletonFile) {
        // Coordinates stay in pixels here and fScale is passed straight to the JSON loader, so a
        // scale of 0.5 halves every attachment when it is loaded.
        this.xpos = xpos;
        this.ypos = ypos;
        this.fScale = fScale;
        polygonSpriteBatch = new PolygonSpriteBatch();

        // Spine init
        textureAtlas = new TextureAtlas(Gdx.files.internal(atlasFile));
        json = new SkeletonJson(textureAtlas); // This loads skeleton JSON data, which is stateless.
        json.setScale(this.fScale);
        Data = json.readSkeletonData(Gdx.files.internal(skeletonFile));
        skeleton = new Skeleton(Data);

        // Renderers
        skeletonRenderer = new SkeletonRenderer<PolygonSpriteBatch>();
        skeletonMeshRenderer = new SkeletonMeshRenderer();

        stateData = new AnimationStateData(Data);
        state = new AnimationState(stateData);
    }

    /**
     * Writes the static ratio, so it changes the conversion for every instance, including the
     * camera sizes in renderB2D; bodies and skeletons built earlier keep the size they were made
     * with.
     */
    public void setPixelRatio(float pixelratio) {
        PIXEL_RATIO = pixelratio;
    }

    /**
     * Replaces whatever plays on the given track with the named animation; the name must exist in
     * the loaded skeleton data, and bLoop is unboxed, so it cannot be null.
     */
    public void setAnimation(int track, String animName, Boolean bLoop) {
        state.setAnimation(track, animName, bLoop);
    }

    /**
     * Stores the new values; render reads xpos, ypos and fSpeed on its next call, while the
     * skeleton keeps the size it was loaded at.
     */
    public void update(float fScale, float fRotationZ, float fSpeed, float xpos, float ypos) {
        this.fScale = fScale;
        this.fSpeed = fSpeed;
        this.xpos = xpos;
        this.ypos = ypos;
        this.fRotationZ = fRotationZ;
    }

    /**
     * Draws in pixel space with xpos and ypos as the skeleton's root position; it never reads the
     * Box2D body.
     */
    public void render() {
        skeleton.setX(xpos);
        skeleton.setY(ypos);
        // Time is scaled by fSpeed: at 60 frames a second and fSpeed 2, each call advances about
        // 0.033 seconds, and fSpeed 0 freezes the pose.
        state.update(Gdx.graphics.getDeltaTime() * fSpeed);
        state.apply(skeleton);
        // After apply, so the world transform holds this frame's pose.
        skeleton.updateWorldTransform();

        // The new camera is centered on the origin, so it covers -384 to 384 in x and -640 to 640
        // in y, and a skeleton at (0, 0) is drawn at the screen center.
        spriteCamera = new OrthographicCamera(fSCREEN_WIDTH,fSCREEN_HEIGHT);
        spriteViewport = new FillViewport(fSCREEN_WIDTH,fSCREEN_HEIGHT,spriteCamera);
        polygonSpriteBatch.setProjectionMatrix(spriteCamera.combined);
        polygonSpriteBatch.begin();
        // The mesh renderer draws mesh attachments as well as regions, which is why the batch is a
        // PolygonSpriteBatch.
        skeletonMeshRenderer.draw(polygonSpriteBatch, skeleton);
        polygonSpriteBatch.end();
    }

    /**
     * Takes the position from the Box2D body instead of xpos and ypos and draws with the caller's
     * camera, which must therefore work in the same world units.
     */
    public void renderB2D(OrthographicCamera camera, boolean synchRotation) {
        // The pose is applied first, so the world transform below holds this frame's pose and the
        // body's angle still sets the root.
        state.update(Gdx.graphics.getDeltaTime() * fSpeed);
        state.apply(skeleton);
        skeleton.setX(body.getPosition().x);
        skeleton.setY(body.getPosition().y);
        // Box2D angles are radians and Spine rotations are degrees; the factor is 180 over pi, so
        // a body angle of 1.5708 becomes 90. Without synchRotation the root keeps the rotation the
        // animation gave it.
        if (synchRotation == true)
            skeleton.getRootBone().setRotation(body.getAngle()*57.2957795F);
        skeleton.updateWorldTransform();

        // Sizes here are in world units: at a ratio of 0.01 the camera covers 7.68 by 12.8.
        spriteCamera = new OrthographicCamera(fSCREEN_WIDTH * PIXEL_RATIO,fSCREEN_HEIGHT * PIXEL_RATIO);
        spriteViewport = new FillViewport(fSCREEN_WIDTH * PIXEL_RATIO,fSCREEN_HEIGHT * PIXEL_RATIO,spriteCamera);
        // Shifts that camera by 4 pixels right and 10 down, converted at the current ratio, and
        // update rebuilds its matrices after the move.
        spriteCamera.translate(PIXEL_RATIO * 4, PIXEL_RATIO * -10);
        spriteCamera.update();
        polygonSpriteBatch.setProjectionMatrix(camera.combined);
        polygonSpriteBatch.begin();
        skeletonMeshRenderer.draw(polygonSpriteBatch, skeleton);
        polygonSpriteBatch.end();
    }

    /** Releases the batch and the atlas's textures; like render, it needs an instance that has them. */
    public void dispose() {
        polygonSpriteBatch.dispose();
        textureAtlas.dispose();
    }
}
