/*
 * Runs a vertical tap game on libGDX with a Box2D world: the ninja body climbs at a constant
 * velocity and each tap while it is alive reverses its horizontal direction, while objects from
 * the tiled map and enemies placed in code become bodies it can touch. render() drives everything
 * through the integer in nStage (0 menu, 1 and 8 play, 3 loading screen, 4 final text, 7 load then
 * play, 9 game over), calling updateWorld, showGUI and getInput and stepping the world at a fixed
 * 1/60 s. Collisions arrive in beginContact, which matches the first word of each fixture's user
 * data and only changes flags, counters, a few body velocities and the queue of bodies to
 * deactivate. updateWorld turns those flags into particles, sound, score and the respawn on later
 * frames. loadGameLevel and restartGame empty the whole world and rebuild a level, so the ninja
 * and enemy fields hold new objects after each call.
 */
package com.fenrilin.ninjatap;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;
import java.util.Random;

/**
 * Main class
 */
public class MyGdxGame extends ApplicationAdapter implements ContactListener {

    // Interface
    public interface GameController {
        /**
         * Called from the website area of the menu in getInput; the platform side supplies the
         * implementation through setActivityController.
         */
        void openWebsite();
    }

    /**
     * Virtual screen size in pixels: touch positions, full-screen sprites and both fonts are
     * scaled against 768 by 1280, and multiplied by PIXEL_RATIO it gives the Box2D view of 7.68 by
     * 12.8 metres.
     */
    private static final float fSCREEN_WIDTH  = 768;
    private static final float fSCREEN_HEIGHT = 1280;

    // Pass interface here
    public void setActivityController(GameController activityController){
        // Must be called before the menu's website area can be tapped, because getInput calls
        // openWebsite on this field with no null check.
        this.activityController = activityController;
    }

    // Array List
    ArrayList<SpriteObject> blueninjas;
    /**
     * With blueninjas above, these enemy lists are filled per level by loadGameLevel, moved and
     * drawn by updateWorld, disposed by disposeLevel and cleared before every rebuild.
     */
    ArrayList<SpriteObject> blueblocks;
    ArrayList<SpriteObject> shirikens;
    /**
     * Blades are Spine-animated objects, hence a separate element type from the sprite-based
     * enemies.
     */
    ArrayList<SpineObject> spinblades;

    // Interface
    GameController activityController;

    // Box2D
    World world;
    /**
     * Draws outlines of every fixture in the world; only stage 8 of render() calls it.
     */
    Box2DDebugRenderer box2DDebugRenderer;
    /**
     * Camera in Box2D metres, rebuilt every frame in render() and centred on x 0, so world x from
     * -3.84 to 3.84 fills the screen width.
     */
    private OrthographicCamera Box2Dcamera;
    /**
     * Built around Box2Dcamera each frame; only its camera's combined matrix is read, by the debug
     * renderer.
     */
    private Viewport Box2Dviewport;

    /**
     * Shape codes passed to the SpriteObject and SpineObject constructors: BOX for the ninja,
     * enemy ninjas and blocks, CIRCLE for shirikens and blades.
     */
    private static final int BOX    = 2;
    private static final int CIRCLE = 1;

    // Assets
    SpriteObject whitescreen;
    SpriteObject background;
    /**
     * blueninja, blueblock and shiriken are scratch references: loadGameLevel reassigns them for
     * each enemy it builds and adds each to its list, so after loading they point only at the last
     * one of each kind.
     */
    SpriteObject blueninja;
    SpriteObject blueblock;
    SpriteObject shiriken;
    /**
     * redninja is the lives icon that showGUI draws up to three times per frame; yinyang sits
     * beside the score.
     */
    SpriteObject redninja;
    SpriteObject yinyang;
    SpriteObject gameover;

    // Spine Objects
    SpineObject ninja;
    /**
     * mainmenu is drawn by showMenu on stage 0; spinblade is a scratch reference like the sprite
     * fields above.
     */
    SpineObject mainmenu;
    SpineObject spinblade;

    // FontManager
    FontManager fontManager;
    /**
     * fontManager draws the score, level and top-score digits; takeaway draws the banner messages
     * such as Start Level and the loading text.
     */
    FontManager takeaway;

    // Particles
    ParticleManager trailer0;
    /**
     * trailer1 follows the living ninja and trailer0 the dying one; the rest play once when
     * beginContact sets their flag and are reset by updateWorld when complete.
     */
    ParticleManager trailer1;
    ParticleManager stars;
    ParticleManager brokencrate;
    ParticleManager pickup;
    ParticleManager heart;
    ParticleManager bonus50;
    ParticleManager bonus100;
    /**
     * One effect per bonus value; updateWorld picks among these four with nBonusChoice and adds
     * 50, 100, 200 or 300 points when the chosen one completes.
     */
    ParticleManager bonus200;
    ParticleManager bonus300;

    // TiledMapRenderer
    // OrthographicCamera
    TiledMap tiledMap;
    /**
     * Renders the current tiledMap; both are replaced, and the old ones disposed, on every level
     * load.
     */
    OrthogonalTiledMapRenderer tmr;
    TiledObjectUtil tiledObjectUtil;
    /**
     * Map camera in pixels, rebuilt each frame and moved 100 pixels per metre of ninja height so
     * the map scrolls with the Box2D view.
     */
    private OrthographicCamera tmxCamera;
    private Viewport tmxViewport;

    // Variables
    private float fDeltaTime    = 0F;
    /**
     * Frame-rate independent counter advanced by 30 units per second; it is shared by the start
     * text, the finish delay, the loading screen and the game-over wait, and each resets it to 0
     * when its threshold is reached.
     */
    private float fGameTimer0   = 0F;

    /**
     * Score of the current run, shown as seven digits; at game over it replaces nTopScore when not
     * lower.
     */
    private int yinScore        = 0;
    private int nTopScore       = 0;
    /**
     * State of the machine in render(): 0 menu, 1 and 8 play, 3 loading screen, 4 final text, 7
     * load then play, 9 game over.
     */
    private int nStage          = 0;
    /**
     * Runs from 1 to 18; selects the map in loadGameLevel and is shown as two digits by showGUI.
     */
    private int nGameLevel      = 1;
    /**
     * Lowered by each fatal contact and raised by hearts up to 3; reaching 0 ends the run once the
     * death sequence finishes.
     */
    private int nLives          = 3;

    /**
     * Last update argument of the white overlay during the death sequence, rising from 0 and
     * capped at 1.
     */
    private float fFade         = 0F;
    private float fCrateX       = 0F;
    private float fCrateY       = 0F;

    /**
     * Bodies that beginContact has used up. The world is locked inside world.step(), so they are
     * made inactive right after the step, in the same frame.
     */
    private final Array<Body> bodiesToDeactivate = new Array<>();

    private boolean bClearWorld = true;
    /**
     * These flags are set by beginContact and read by updateWorld: each starts a one-shot particle
     * effect and is cleared when that effect completes.
     */
    private boolean bStars      = false;
    private boolean bFinishLine = false;
    private boolean bBreakcrate = false;
    private boolean bBonusBox   = false;
    private boolean bPickup     = false;
    private boolean bHeart      = false;
    /**
     * Asks updateWorld to roll a new random bonus once, before bBonusBox plays the chosen effect.
     */
    private boolean bSelectBonus= false;
    /**
     * bStartLevel plays the gong on the first living frame of a level; bShowText keeps Start Level
     * on screen until the shared timer reaches 50.
     */
    private boolean bStartLevel = true;
    private boolean bShowText   = true;
    /**
     * True while music1 should be started: the menu and the respawn start it and clear this, and
     * each death or game over sets it again.
     */
    private boolean bPlayMusic  = true;
    private boolean bTninja     = false;
    public  boolean bPause      = false;

    /**
     * Index 0 to 3 into the four bonus effects, drawn at random for each bonus box.
     */
    private static int nBonusChoice;

    // Ninja - initial speed and direction
    private static float ninjaDir       = -1F;
    /**
     * Ninja speed in metres per second; with ninjaDir at -1 (set just above and flipped by each
     * tap) the start velocity is (-2, 3), climbing up and to the left.
     */
    private static float ninjaXvel      = 2F;
    private static float ninjaYvel      = 3F;

    // Bad guys speed
    private static float blueninja_speed= 1.8F;
    /**
     * Horizontal speeds in metres per second for moving enemy ninjas and blades; updateWorld
     * applies them every frame and reverses the sign at the side limits.
     */
    private static float spinblade_speed= 1.6F;

    // Constant PIXEL RATIO
    private final static float PIXEL_RATIO    = 0.01F;

    // SFX and Music
    private Sound karatehit;
    /**
     * Short effects played with an explicit volume; each is loaded in create() and released in
     * dispose().
     */
    private Sound enemyhit;
    private Sound cratebreak;
    private Sound bellsound;
    private Sound gong;
    private Sound bonus;
    private Sound tninja;

    /**
     * Streaming tracks: music1 loops on the menu and during play, falldown plays once per death
     * and musicgameover once when the lives run out.
     */
    private Music music1;
    private Music falldown;
    private Music musicgameover;

    /**
     * Box2D setup and load assets
     */
    @Override
    public void create() {

        // Gravity of 4.81 pointing down, with sleeping allowed; the living ninja, hanging
        // shirikens and hanging blocks use gravity scale 0, so gravity only pulls them after a hit
        // or a sensor contact sets the scale to 1.
        world = new World(new Vector2(0.0f, -4.81f), true);
        // Sends every contact of this world to beginContact, which runs inside world.step().
        world.setContactListener(this);
        box2DDebugRenderer = new Box2DDebugRenderer();

        // Load game assets
        whitescreen     = new SpriteObject(0.0f, 0.0f, fSCREEN_WIDTH, fSCREEN_HEIGHT, "whitescreen.png");
        background      = new SpriteObject(0.0f, 0.0f, fSCREEN_WIDTH, fSCREEN_HEIGHT, "background.png");

        // Level 1 map; restartGame loads the same file again and loadGameLevel handles levels 2 to
        // 18.
        tiledMap        = new TmxMapLoader().load("map01.tmx");
        tmr             = new OrthogonalTiledMapRenderer(tiledMap);

        mainmenu        = new SpineObject(0, 0, 1f, "mainmenu.atlas", "mainmenu.json");
        // Looping idle animation on track 0, shown while the menu waits for a tap.
        mainmenu.setAnimation(0, "noselect",true);

        //------------------------------------------------------------------------------
        //                        INSTANTIATE GAME SPRITES                             |
        //------------------------------------------------------------------------------
        ninja           = new SpineObject(0f,   -2000f,80f,  80f, world, BOX, BDTypes.DYNAMIC_BODY,"ninja","ninja.atlas","ninja.json");
        // The ninja body is created at (0, -2000) as given to SpineObject; with gravity scale 0
        // and a set velocity it moves in a straight line until a tap, a contact or the edge clamp
        // in updateWorld changes that.
        ninja.setAnimation(0, "ninjalook",true);
        // nState 1 means alive and steerable, 0 means the death sequence; updateWorld, getInput
        // and beginContact all branch on it.
        ninja.nState          = 1;
        ninja.fTimer0         = 0F;
        ninja.body.setGravityScale(0F);
        ninja.body.setLinearVelocity(ninjaXvel*ninjaDir, ninjaYvel);

        // Effects are loaded once here and reused for the whole run; after completing they are
        // reset, never recreated.
        trailer0        = new ParticleManager("trailer0.particle", "data", 3);
        trailer1        = new ParticleManager("trailer1.particle", "data", 2);
        stars           = new ParticleManager("stars.particle", "data", 3);
        brokencrate     = new ParticleManager("broken.particle", "data", 2);
        pickup          = new ParticleManager("pickup.particle", "data", 2);
        heart           = new ParticleManager("heart.particle", "data", 3);
        bonus50         = new ParticleManager("bonus50.particle", "data", 4);
        bonus100        = new ParticleManager("bonus100.particle", "data", 4);
        bonus200        = new ParticleManager("bonus200.particle", "data", 4);
        bonus300        = new ParticleManager("bonus300.particle", "data", 4);

        // HUD sprites drawn by showGUI and showGameOver in fixed screen positions, independent of
        // the cameras.
        redninja        = new SpriteObject(0.0f, 0.0f, 123.0f, 125.0f, "redninja.png");
        yinyang         = new SpriteObject(0.0f, 0.0f, 64.0f, 64.0f, "yinyang.png");
        gameover        = new SpriteObject(0.0f, 0.0f, 500.0f, 384.0f, "gameover.png");
        //------------------------------------------------------------------------------

        //------------------------------------------------------------------------------
        //                        INSTANTIATE GAME OBJECTS                             |
        //------------------------------------------------------------------------------
        tiledObjectUtil = new TiledObjectUtil();

        //                   world  ,             layer                         , type,          layer name   ,  sensor
        tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("enemy").getObjects()        , BDTypes.STATIC_BODY,   "enemy"      ,  false);
        // Every layer after enemy is passed true in the sensor column; beginContact matches the
        // names given here, so objects of the finish layer are matched as finishline.
        tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("breakablebox").getObjects() , BDTypes.STATIC_BODY,   "breakablebox", true);
        tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("bonusbox").getObjects()      , BDTypes.STATIC_BODY,   "bonusbox"   , true);
        tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("pickup").getObjects()        , BDTypes.STATIC_BODY,   "pickup"     , true);
        tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("finish").getObjects()        , BDTypes.STATIC_BODY,   "finishline" , true);
        tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("heart").getObjects()         , BDTypes.STATIC_BODY,   "heart" , true);
        //------------------------------------------------------------------------------

        // Instantiate Fonts
        fontManager     = new FontManager(fSCREEN_WIDTH, fSCREEN_HEIGHT,"gametext.fnt");
        // Both fonts are laid out against the 768 by 1280 virtual screen, which is why text
        // positions below are small signed offsets.
        takeaway        = new FontManager(fSCREEN_WIDTH, fSCREEN_HEIGHT,"takeaway.fnt");

        // Instantiate ArrayLists
        blueninjas      = new ArrayList<>();
        // Empty until loadGameLevel fills them; level 1 adds no enemies to any of these lists.
        shirikens       = new ArrayList<>();
        spinblades      = new ArrayList<>();
        blueblocks      = new ArrayList<>();


        // load the sound effects
        karatehit       = Gdx.audio.newSound(Gdx.files.internal("karatehit.ogg"));
        enemyhit        = Gdx.audio.newSound(Gdx.files.internal("enemyhit.ogg"));
        cratebreak      = Gdx.audio.newSound(Gdx.files.internal("break.ogg"));
        bellsound       = Gdx.audio.newSound(Gdx.files.internal("pickup.ogg"));
        gong            = Gdx.audio.newSound(Gdx.files.internal("gong.ogg"));
        bonus           = Gdx.audio.newSound(Gdx.files.internal("bonus.ogg"));
        tninja          = Gdx.audio.newSound(Gdx.files.internal("tninja.ogg"));

        // Music objects stream from file; they are started and stopped here only through play,
        // stop and the looping and volume setters.
        music1          = Gdx.audio.newMusic(Gdx.files.internal("music1.ogg"));
        falldown        = Gdx.audio.newMusic(Gdx.files.internal("falldown.ogg"));
        musicgameover   = Gdx.audio.newMusic(Gdx.files.internal("gameover.ogg"));

    }


    /**
     * updates and game loop
     */
    @Override
    public void render() {

        // Clears to black each frame before any stage draws.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Camera follows the ninja
        Box2Dcamera = new OrthographicCamera(fSCREEN_WIDTH * PIXEL_RATIO, fSCREEN_HEIGHT * PIXEL_RATIO);
        Box2Dviewport = new FillViewport(fSCREEN_WIDTH * PIXEL_RATIO, fSCREEN_HEIGHT * PIXEL_RATIO, Box2Dcamera);
        // Follows only the ninja's height: with the ninja at y 2.5 the view covers y -3.9 to 8.9
        // and x -3.84 to 3.84 metres.
        Box2Dcamera.position.set(0.0f, (ninja.body.getPosition().y), 0.0f);
        // Recomputes the combined matrix after the move; renderB2D calls and the debug renderer
        // read it later in this frame.
        Box2Dcamera.update();

        // Set up the TiledMap camera system
        tmxCamera = new OrthographicCamera(fSCREEN_WIDTH, fSCREEN_HEIGHT);
        tmxViewport = new FillViewport(fSCREEN_WIDTH, fSCREEN_HEIGHT, tmxCamera);
        // Same height in pixels: 100 per metre, the inverse of PIXEL_RATIO, plus 600, and x 384 is
        // half of 768; with the ninja at y 2.5 the camera sits at (384, 850).
        tmxCamera.translate(384f, (ninja.body.getPosition().y*100) + 600f);
        tmxCamera.update();
        // The map renderer draws through this camera in renderTileMap and in stage 8.
        tmr.setView(tmxCamera);

        // Establish a gamewide timer   --  Needed to power animations
        fDeltaTime      = Gdx.graphics.getDeltaTime();

        // ------------------------------  MAIN GAME LOOP  ------------------------------

        switch(nStage){

            // Show main menu : user touches prompt - Stage+1
            case 0:

                // Starts the looping menu track once; bPlayMusic stays false until a death sets it
                // again.
                if(bPlayMusic){
                    music1.setLooping(true);
                    music1.setVolume(0.5f);
                    music1.play();
                    bPlayMusic=false;
                }

                // Menu first, then input: a tap in the start area sets stage 1 directly, playing
                // level 1 as already built by create() or restartGame().
                showMenu();
                getInput();
                break;

            // start ninjaGame
            case 7:
                // Builds the level held in nGameLevel; loadGameLevel ends by setting nStage to 1,
                // which the next line replaces with 8.
                loadGameLevel(nGameLevel);
                nStage = 8;
                break;

            // Plays like stage 1 but draws and updates before stepping, then outlines all fixtures
            // with the debug renderer; bFinishLine is not read in this stage.
            case 8:
                background.render();
                tmr.render();
                updateWorld();
                showGUI();
                getInput();
                world.step(1/60f, 6, 2);
                deactivateBodies();
                box2DDebugRenderer.render(world, Box2Dviewport.getCamera().combined);
                break;

            // Game over: renderTileMap still steps the world, but beginContact skips all handling
            // while nStage is 9.
            case 9:
                renderTileMap();
                showGUI();
                showGameOver();

                    // Timer
                    fGameTimer0 += (fDeltaTime * 30.0F);
                    // 500 units at 30 per second is about 16.7 seconds; the best score is kept
                    // before restartGame rebuilds level 1 and returns to the menu.
                    if (fGameTimer0 >= 500F) {
                        if(yinScore>=nTopScore){nTopScore=yinScore;}
                        fGameTimer0 = 0;
                        restartGame();
                    }

                break;

            // --                      -- Stage 1  --                        --
            case 1:

                // Stage 1 steps the world inside renderTileMap before updateWorld draws, so
                // sprites appear where this step left their bodies.
                renderTileMap();
                updateWorld();
                showGUI();
                getInput();

                if(bFinishLine){

                    // Timer
                    fGameTimer0 += (fDeltaTime * 30.0F);
                    // 60 units is about two seconds after the finish contact before leaving the
                    // level.
                    if (fGameTimer0 >= 60F) {

                        bFinishLine = false;

                        // Last level finished
                        if(nGameLevel ==18){
                            nStage        = 4;
                            fGameTimer0   = 0;
                        }else{

                            // - Stage 3 : Get Ready for next level :
                            nStage        = 3;
                            nGameLevel++;
                            fGameTimer0   = 0;
                        }

                    }

                }

                break;

            // --                    -- Stage 3  --                        --

            case 3:

                // The old level keeps stepping and drawing behind the loading text until the new
                // one replaces it.
                renderTileMap();
                showGUI();

                takeaway.draw("Totally Ninja!",-300, 300);  // text
                String levelText = Integer.toString(nGameLevel);
                takeaway.draw("Loading Level",-300, 100);  // text
                // The level number is drawn without padding here, for example 7 rather than the 07
                // that showGUI shows.
                takeaway.draw(levelText,-20, -100);  // text

                fGameTimer0 += (fDeltaTime * 30.0F);
                // 150 units is about five seconds; loadGameLevel then sets nStage to 1 for play.
                if (fGameTimer0 >= 150F) {
                    fGameTimer0 = 0;
                    loadGameLevel(nGameLevel);
                }
                break;

            case 4:
                // Stage 4 only draws this text: nothing steps, moves or calls getInput.
                takeaway.draw("To be Continued.",-360, 300);  // text
                break;



        }   // end switch(nStage)



    }   // ------------------------------  END LOOP  ------------------------------


    /**
     * load the assets
     */
    public void loadGameLevel(int nLevel) {

        // Clear the Box2D world for the next level
        Array<Body> allBodies = new Array<>();
        // Collects every body, the ninja and all enemies included, so the rebuilt level starts
        // from an empty world.
        world.getBodies(allBodies);
        for(Body body : allBodies){
            // Destroying bodies is allowed only outside world.step(); every caller runs from
            // render() between steps, so the check passes and the loop empties the world.
            if(!world.isLocked()) {
                world.destroyBody(body);
            }
        }
        // Releases the old map, renderer, ninja and enemies after their bodies are gone and before
        // the fields and lists are replaced below.
        disposeLevel();

        // Clear enemy array lists
        blueninjas.clear();
        // Cleared after disposeLevel has walked them, so no disposed enemy stays reachable from
        // updateWorld.
        shirikens.clear();
        spinblades.clear();
        blueblocks.clear();
        //--------------------------------------------------------

        // Level 1 is loaded in create() and restartGame()
        if(nLevel==2){

            // Only levels 2 to 18 have a branch. For any other value the world is emptied, the
            // old level is released and nothing is rebuilt, and the ninja field still refers to a
            // destroyed body. Each branch follows the same order: load the map, parse its object
            // layers into bodies, recreate the ninja, reset the trails, then add that level's
            // enemies.
            tiledMap        = new TmxMapLoader().load("map02.tmx");
            tmr             = new OrthogonalTiledMapRenderer(tiledMap);

            tiledObjectUtil = new TiledObjectUtil();
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("enemy").getObjects()        , BDTypes.STATIC_BODY,   "enemy"        , false);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("breakablebox").getObjects() , BDTypes.STATIC_BODY,   "breakablebox" , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("bonusbox").getObjects()      , BDTypes.STATIC_BODY,   "bonusbox"      , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("pickup").getObjects()        , BDTypes.STATIC_BODY,   "pickup"        , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("finish").getObjects()        , BDTypes.STATIC_BODY,   "finishline"    , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("heart").getObjects()         , BDTypes.STATIC_BODY,   "heart"         , true);


            // Instantiate Game Assests
            ninja           = new SpineObject(0f,   -2000f,80f,  80f, world, BOX, BDTypes.DYNAMIC_BODY,"ninja","ninja.atlas","ninja.json");
            ninja.setAnimation(0, "ninjalook",true);
            ninja.nState          = 1;
            ninja.fTimer0         = 0F;
            ninja.body.setGravityScale(0F);
            ninja.body.setLinearVelocity(ninjaXvel*ninjaDir, ninjaYvel);

            // reset trailers
            trailer1.resetParticle();
            trailer0.resetParticle();

        }

        if(nLevel==3){

            tiledMap        = new TmxMapLoader().load("map03.tmx");
            tmr             = new OrthogonalTiledMapRenderer(tiledMap);

            tiledObjectUtil = new TiledObjectUtil();
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("enemy").getObjects()        , BDTypes.STATIC_BODY,   "enemy"        , false);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("breakablebox").getObjects() , BDTypes.STATIC_BODY,   "breakablebox" , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("bonusbox").getObjects()      , BDTypes.STATIC_BODY,   "bonusbox"      , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("pickup").getObjects()        , BDTypes.STATIC_BODY,   "pickup"        , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("finish").getObjects()        , BDTypes.STATIC_BODY,   "finishline"    , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("heart").getObjects()         , BDTypes.STATIC_BODY,   "heart"         , true);


            // Instantiate Game Assests
            ninja           = new SpineObject(0f,   -2000f,80f,  80f, world, BOX, BDTypes.DYNAMIC_BODY,"ninja","ninja.atlas","ninja.json");
            ninja.setAnimation(0, "ninjalook",true);
            ninja.nState          = 1;
            ninja.fTimer0         = 0F;
            ninja.body.setGravityScale(0F);
            ninja.body.setLinearVelocity(ninjaXvel*ninjaDir, ninjaYvel);

            // reset trailers
            trailer1.resetParticle();
            trailer0.resetParticle();

            // One enemy ninja at y 264, moving right first; as a kinematic body it ignores gravity
            // and keeps the velocity updateWorld sets each frame.
            blueninja       = new SpriteObject(0.0f, 264*1.0f, 96.0f, 123.0f, world, BOX, BDTypes.KINEMATIC_BODY,"blueninja","enemyninja.png");
            // Fixed rotation keeps the enemy upright however the ninja strikes it.
            blueninja.body.setFixedRotation(true);
            blueninja.fDirectionX = 1F;
            blueninja.fVelocity   = blueninja_speed;
            blueninjas.add(blueninja);

        }

        if(nLevel==4){

            tiledMap        = new TmxMapLoader().load("map04.tmx");
            tmr             = new OrthogonalTiledMapRenderer(tiledMap);

            tiledObjectUtil = new TiledObjectUtil();
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("enemy").getObjects()        , BDTypes.STATIC_BODY,   "enemy"        , false);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("breakablebox").getObjects() , BDTypes.STATIC_BODY,   "breakablebox" , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("bonusbox").getObjects()      , BDTypes.STATIC_BODY,   "bonusbox"      , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("pickup").getObjects()        , BDTypes.STATIC_BODY,   "pickup"        , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("finish").getObjects()        , BDTypes.STATIC_BODY,   "finishline"    , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("heart").getObjects()         , BDTypes.STATIC_BODY,   "heart"         , true);


            // Instantiate Game Assests
            ninja           = new SpineObject(0f,   -2000f,80f,  80f, world, BOX, BDTypes.DYNAMIC_BODY,"ninja","ninja.atlas","ninja.json");
            ninja.setAnimation(0, "ninjalook",true);
            ninja.nState          = 1;
            ninja.fTimer0         = 0F;
            ninja.body.setGravityScale(0F);
            ninja.body.setLinearVelocity(ninjaXvel*ninjaDir, ninjaYvel);

            // reset trailers
            trailer1.resetParticle();
            trailer0.resetParticle();

            // Two enemy ninjas: one at y 0 heading left, and one at 294*12 = 3528 heading right.
            blueninja       = new SpriteObject(0.0f, 0*1.0f, 96.0f, 123.0f, world, BOX, BDTypes.KINEMATIC_BODY,"blueninja","enemyninja.png");
            blueninja.body.setFixedRotation(true);
            blueninja.fDirectionX = -1F;
            blueninja.fVelocity   = blueninja_speed;
            blueninjas.add(blueninja);

            blueninja       = new SpriteObject(0.0f, 294*12.0f, 96.0f, 123.0f, world, BOX, BDTypes.KINEMATIC_BODY,"blueninja","enemyninja.png");
            blueninja.body.setFixedRotation(true);
            blueninja.fDirectionX = 1F;
            blueninja.fVelocity   = blueninja_speed;
            blueninjas.add(blueninja);

        }

        if(nLevel==5){

            tiledMap        = new TmxMapLoader().load("map05.tmx");
            tmr             = new OrthogonalTiledMapRenderer(tiledMap);

            tiledObjectUtil = new TiledObjectUtil();
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("enemy").getObjects()        , BDTypes.STATIC_BODY,   "enemy"        , false);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("breakablebox").getObjects() , BDTypes.STATIC_BODY,   "breakablebox" , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("bonusbox").getObjects()      , BDTypes.STATIC_BODY,   "bonusbox"      , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("pickup").getObjects()        , BDTypes.STATIC_BODY,   "pickup"        , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("finish").getObjects()        , BDTypes.STATIC_BODY,   "finishline"    , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("heart").getObjects()         , BDTypes.STATIC_BODY,   "heart"         , true);

            // Instantiate Game Assests
            ninja           = new SpineObject(0f,   -2000f,80f,  80f, world, BOX, BDTypes.DYNAMIC_BODY,"ninja","ninja.atlas","ninja.json");
            ninja.setAnimation(0, "ninjalook",true);
            ninja.nState          = 1;
            ninja.fTimer0         = 0F;
            ninja.body.setGravityScale(0F);
            ninja.body.setLinearVelocity(ninjaXvel*ninjaDir, ninjaYvel);

            // reset trailers
            trailer1.resetParticle();
            trailer0.resetParticle();

            // Three shirikens at y 264, 1832 and 4808 (33*8, 229*8, 601*8), made with gravity
            // scale 0 so they hang in place until beginContact sees a sensor contact with the
            // ninja and switches gravity on for that body.
            shiriken        = new SpriteObject(-64.0f, 33*8.0f,86.0f, 86.0f, world, CIRCLE, BDTypes.DYNAMIC_BODY, "shiriken","shiriken.png",0.0f, -400.0f, 100.0f,"sensor");
            shiriken.nState = 1;
            shiriken.body.setFixedRotation(true);
            shiriken.body.setGravityScale(0F);
            shirikens.add(shiriken);

            shiriken        = new SpriteObject(-64.0f, 229*8.0f,86.0f, 86.0f, world, CIRCLE, BDTypes.DYNAMIC_BODY, "shiriken","shiriken.png",0.0f, -400.0f, 100.0f,"sensor");
            shiriken.nState = 1;
            shiriken.body.setFixedRotation(true);
            shiriken.body.setGravityScale(0F);
            shirikens.add(shiriken);

            shiriken        = new SpriteObject(300f, 601*8F,86.0f, 86.0f, world, CIRCLE, BDTypes.DYNAMIC_BODY, "shiriken","shiriken.png",0.0f, -400.0f, 100.0f,"sensor");
            shiriken.nState = 1;
            shiriken.body.setFixedRotation(true);
            shiriken.body.setGravityScale(0F);
            shirikens.add(shiriken);

            // The enemy ninja sits at 65*8 = 520 and starts moving left.
            blueninja       = new SpriteObject(0.0f, 65*8.0f, 96.0f, 123.0f, world, BOX, BDTypes.KINEMATIC_BODY,"blueninja","enemyninja.png");
            blueninja.body.setFixedRotation(true);
            blueninja.fDirectionX = -1F;
            blueninja.fVelocity   = blueninja_speed;
            blueninjas.add(blueninja);

        }

        if(nLevel==6){

            tiledMap        = new TmxMapLoader().load("map06.tmx");
            tmr             = new OrthogonalTiledMapRenderer(tiledMap);

            tiledObjectUtil = new TiledObjectUtil();
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("enemy").getObjects()        , BDTypes.STATIC_BODY,   "enemy"        , false);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("breakablebox").getObjects() , BDTypes.STATIC_BODY,   "breakablebox" , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("bonusbox").getObjects()      , BDTypes.STATIC_BODY,   "bonusbox"      , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("pickup").getObjects()        , BDTypes.STATIC_BODY,   "pickup"        , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("finish").getObjects()        , BDTypes.STATIC_BODY,   "finishline"    , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("heart").getObjects()         , BDTypes.STATIC_BODY,   "heart"         , true);

            // Instantiate Game Assests
            ninja           = new SpineObject(0f,   -2000f,80f,  80f, world, BOX, BDTypes.DYNAMIC_BODY,"ninja","ninja.atlas","ninja.json");
            ninja.setAnimation(0, "ninjalook",true);
            ninja.nState          = 1;
            ninja.fTimer0         = 0F;
            ninja.body.setGravityScale(0F);
            ninja.body.setLinearVelocity(ninjaXvel*ninjaDir, ninjaYvel);

            // reset trailers
            trailer1.resetParticle();
            trailer0.resetParticle();

            // Two enemy ninjas at 69*8 = 552 and 377*8 = 3016, both starting leftward.
            blueninja       = new SpriteObject(0.0f, 69*8.0f, 96.0f, 123.0f, world, BOX, BDTypes.KINEMATIC_BODY,"blueninja","enemyninja.png");
            blueninja.body.setFixedRotation(true);
            blueninja.fDirectionX = -1F;
            blueninja.fVelocity   = blueninja_speed;
            blueninjas.add(blueninja);

            blueninja       = new SpriteObject(0.0f, 377*8.0f, 96.0f, 123.0f, world, BOX, BDTypes.KINEMATIC_BODY,"blueninja","enemyninja.png");
            blueninja.body.setFixedRotation(true);
            blueninja.fDirectionX = -1F;
            blueninja.fVelocity   = blueninja_speed;
            blueninjas.add(blueninja);

            // Hanging shiriken at 225*8 = 1800.
            shiriken        = new SpriteObject(-64.0f, 225*8.0f,86.0f, 86.0f, world, CIRCLE, BDTypes.DYNAMIC_BODY, "shiriken","shiriken.png",0.0f, -400.0f, 100.0f,"sensor");
            shiriken.nState = 1;
            shiriken.body.setFixedRotation(true);
            shiriken.body.setGravityScale(0F);
            shirikens.add(shiriken);

        }

        if(nLevel==7){

            tiledMap        = new TmxMapLoader().load("map07.tmx");
            tmr             = new OrthogonalTiledMapRenderer(tiledMap);

            tiledObjectUtil = new TiledObjectUtil();
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("enemy").getObjects()        , BDTypes.STATIC_BODY,   "enemy"        , false);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("breakablebox").getObjects() , BDTypes.STATIC_BODY,   "breakablebox" , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("bonusbox").getObjects()      , BDTypes.STATIC_BODY,   "bonusbox"      , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("pickup").getObjects()        , BDTypes.STATIC_BODY,   "pickup"        , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("finish").getObjects()        , BDTypes.STATIC_BODY,   "finishline"    , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("heart").getObjects()         , BDTypes.STATIC_BODY,   "heart"         , true);

            // Instantiate Game Assests
            ninja           = new SpineObject(0f,   -2000f,80f,  80f, world, BOX, BDTypes.DYNAMIC_BODY,"ninja","ninja.atlas","ninja.json");
            ninja.setAnimation(0, "ninjalook",true);
            ninja.nState          = 1;
            ninja.fTimer0         = 0F;
            ninja.body.setGravityScale(0F);
            ninja.body.setLinearVelocity(ninjaXvel*ninjaDir, ninjaYvel);

            // reset trailers
            trailer1.resetParticle();
            trailer0.resetParticle();


            // Static blade at y -120 (-15*8); a static body does not move, so the zero speed here
            // and updateWorld's velocity call leave it where it is, and its x of 0 is inside the
            // ±2.84 limits.
            spinblade       = new SpineObject(0f, -15*8f, 200f, 200f, world, CIRCLE, BDTypes.STATIC_BODY, "spinblade","spinblade.atlas","spinblade.json");
            spinblade.nState      = 1;
            spinblade.fDirectionX = 0F;
            spinblade.fVelocity   = 0F;
            spinblade.setAnimation(0,"animation",true);
            spinblades.add(spinblade);

            // Hanging shiriken at (-228, 1128), from 141*8.
            shiriken        = new SpriteObject(-228f, 141*8.0f,86.0f, 86.0f, world, CIRCLE, BDTypes.DYNAMIC_BODY, "shiriken","shiriken.png",0.0f, -400.0f, 100.0f,"sensor");
            shiriken.nState = 1;
            shiriken.body.setFixedRotation(true);
            shiriken.body.setGravityScale(0F);
            shirikens.add(shiriken);

            // Enemy ninja at 165*8 = 1320, heading left.
            blueninja       = new SpriteObject(0.0f, 165*8.0f, 96.0f, 123.0f, world, BOX, BDTypes.KINEMATIC_BODY,"blueninja","enemyninja.png");
            blueninja.body.setFixedRotation(true);
            blueninja.fDirectionX = -1F;
            blueninja.fVelocity   = blueninja_speed;
            blueninjas.add(blueninja);


        }

        if(nLevel==8){

            tiledMap        = new TmxMapLoader().load("map08.tmx");
            tmr             = new OrthogonalTiledMapRenderer(tiledMap);

            tiledObjectUtil = new TiledObjectUtil();
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("enemy").getObjects()        , BDTypes.STATIC_BODY,   "enemy"        , false);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("breakablebox").getObjects() , BDTypes.STATIC_BODY,   "breakablebox" , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("bonusbox").getObjects()      , BDTypes.STATIC_BODY,   "bonusbox"      , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("pickup").getObjects()        , BDTypes.STATIC_BODY,   "pickup"        , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("finish").getObjects()        , BDTypes.STATIC_BODY,   "finishline"    , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("heart").getObjects()         , BDTypes.STATIC_BODY,   "heart"         , true);

            // Instantiate Game Assests
            ninja           = new SpineObject(0f,   -2000f,80f,  80f, world, BOX, BDTypes.DYNAMIC_BODY,"ninja","ninja.atlas","ninja.json");
            ninja.setAnimation(0, "ninjalook",true);
            ninja.nState          = 1;
            ninja.fTimer0         = 0F;
            ninja.body.setGravityScale(0F);
            ninja.body.setLinearVelocity(ninjaXvel*ninjaDir, ninjaYvel);

            // reset trailers
            trailer1.resetParticle();
            trailer0.resetParticle();

            // Enemy ninja at 149*8 = 1192, heading left.
            blueninja       = new SpriteObject(0.0f, 149*8.0f, 96.0f, 123.0f, world, BOX, BDTypes.KINEMATIC_BODY,"blueninja","enemyninja.png");
            blueninja.body.setFixedRotation(true);
            blueninja.fDirectionX = -1F;
            blueninja.fVelocity   = blueninja_speed;
            blueninjas.add(blueninja);

            shiriken        = new SpriteObject(-30f, 337*8.0f,86.0f, 86.0f, world, CIRCLE, BDTypes.DYNAMIC_BODY, "shiriken","shiriken.png",0.0f, -400.0f, 100.0f,"sensor");
            shiriken.nState = 1;
            shiriken.body.setFixedRotation(true);
            shiriken.body.setGravityScale(0F);
            shirikens.add(shiriken);

            // The second shiriken sits at x -192 (-24*8) and y 4584 (573*8).
            shiriken        = new SpriteObject(-24f*8, 573*8.0f,86.0f, 86.0f, world, CIRCLE, BDTypes.DYNAMIC_BODY, "shiriken","shiriken.png",0.0f, -400.0f, 100.0f,"sensor");
            shiriken.nState = 1;
            shiriken.body.setFixedRotation(true);
            shiriken.body.setGravityScale(0F);
            shirikens.add(shiriken);

        }

        if(nLevel==9){

            tiledMap        = new TmxMapLoader().load("map09.tmx");
            tmr             = new OrthogonalTiledMapRenderer(tiledMap);

            tiledObjectUtil = new TiledObjectUtil();
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("enemy").getObjects()        , BDTypes.STATIC_BODY,   "enemy"        , false);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("breakablebox").getObjects() , BDTypes.STATIC_BODY,   "breakablebox" , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("bonusbox").getObjects()      , BDTypes.STATIC_BODY,   "bonusbox"      , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("pickup").getObjects()        , BDTypes.STATIC_BODY,   "pickup"        , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("finish").getObjects()        , BDTypes.STATIC_BODY,   "finishline"    , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("heart").getObjects()         , BDTypes.STATIC_BODY,   "heart"         , true);

            // Instantiate Game Assests
            ninja           = new SpineObject(0f,   -2000f,80f,  80f, world, BOX, BDTypes.DYNAMIC_BODY,"ninja","ninja.atlas","ninja.json");
            ninja.setAnimation(0, "ninjalook",true);
            ninja.nState          = 1;
            ninja.fTimer0         = 0F;
            ninja.body.setGravityScale(0F);
            ninja.body.setLinearVelocity(ninjaXvel*ninjaDir, ninjaYvel);

            // reset trailers
            trailer1.resetParticle();
            trailer0.resetParticle();

            // A hanging block at (-36, -120), released by a sensor contact in the same way as the
            // shirikens.
            blueblock       = new SpriteObject(-36f, -15*8f,128.0f, 128.0f, world, BOX, BDTypes.DYNAMIC_BODY, "blueblock","blueblock.png",0.0f, -400.0f, 100.0f,"sensor");
            blueblock.nState = 1;
            blueblock.body.setFixedRotation(true);
            blueblock.body.setGravityScale(0F);
            blueblocks.add(blueblock);

            // Enemy ninjas at 217*8 = 1736 heading left and 317*8 = 2536 heading right.
            blueninja       = new SpriteObject(0.0f, 217*8.0f, 96.0f, 123.0f, world, BOX, BDTypes.KINEMATIC_BODY,"blueninja","enemyninja.png");
            blueninja.body.setFixedRotation(true);
            blueninja.fDirectionX = -1F;
            blueninja.fVelocity   = blueninja_speed;
            blueninjas.add(blueninja);

            blueninja       = new SpriteObject(0.0f, 317*8.0f, 96.0f, 123.0f, world, BOX, BDTypes.KINEMATIC_BODY,"blueninja","enemyninja.png");
            blueninja.body.setFixedRotation(true);
            blueninja.fDirectionX = 1F;
            blueninja.fVelocity   = blueninja_speed;
            blueninjas.add(blueninja);

            // Shirikens at 257*8 = 2056 and 633*8 = 5064.
            shiriken        = new SpriteObject(-100f, 257*8.0f,86.0f, 86.0f, world, CIRCLE, BDTypes.DYNAMIC_BODY, "shiriken","shiriken.png",0.0f, -400.0f, 100.0f,"sensor");
            shiriken.nState = 1;
            shiriken.body.setFixedRotation(true);
            shiriken.body.setGravityScale(0F);
            shirikens.add(shiriken);

            shiriken        = new SpriteObject(0f, 633*8.0f,86.0f, 86.0f, world, CIRCLE, BDTypes.DYNAMIC_BODY, "shiriken","shiriken.png",0.0f, -400.0f, 100.0f,"sensor");
            shiriken.nState = 1;
            shiriken.body.setFixedRotation(true);
            shiriken.body.setGravityScale(0F);
            shirikens.add(shiriken);

        }

        if(nLevel==10){

            tiledMap        = new TmxMapLoader().load("map10.tmx");
            tmr             = new OrthogonalTiledMapRenderer(tiledMap);

            tiledObjectUtil = new TiledObjectUtil();
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("enemy").getObjects()        , BDTypes.STATIC_BODY,   "enemy"        , false);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("breakablebox").getObjects() , BDTypes.STATIC_BODY,   "breakablebox" , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("bonusbox").getObjects()      , BDTypes.STATIC_BODY,   "bonusbox"      , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("pickup").getObjects()        , BDTypes.STATIC_BODY,   "pickup"        , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("finish").getObjects()        , BDTypes.STATIC_BODY,   "finishline"    , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("heart").getObjects()         , BDTypes.STATIC_BODY,   "heart"         , true);

            // Instantiate Game Assests
            ninja           = new SpineObject(0f,   -2000f,80f,  80f, world, BOX, BDTypes.DYNAMIC_BODY,"ninja","ninja.atlas","ninja.json");
            ninja.setAnimation(0, "ninjalook",true);
            ninja.nState          = 1;
            ninja.fTimer0         = 0F;
            ninja.body.setGravityScale(0F);
            ninja.body.setLinearVelocity(ninjaXvel*ninjaDir, ninjaYvel);

            // reset trailers
            trailer1.resetParticle();
            trailer0.resetParticle();

            // Enemy ninja at 188*8 = 1504, heading left.
            blueninja       = new SpriteObject(0.0f, 188*8.0f, 96.0f, 123.0f, world, BOX, BDTypes.KINEMATIC_BODY,"blueninja","enemyninja.png");
            blueninja.body.setFixedRotation(true);
            blueninja.fDirectionX = -1F;
            blueninja.fVelocity   = blueninja_speed;
            blueninjas.add(blueninja);

            // Shiriken at 308*8 = 2464.
            shiriken        = new SpriteObject(0f, 308*8.0f,86.0f, 86.0f, world, CIRCLE, BDTypes.DYNAMIC_BODY, "shiriken","shiriken.png",0.0f, -400.0f, 100.0f,"sensor");
            shiriken.nState = 1;
            shiriken.body.setFixedRotation(true);
            shiriken.body.setGravityScale(0F);
            shirikens.add(shiriken);

        }

        if(nLevel==11){

            tiledMap        = new TmxMapLoader().load("map11.tmx");
            tmr             = new OrthogonalTiledMapRenderer(tiledMap);

            tiledObjectUtil = new TiledObjectUtil();
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("enemy").getObjects()        , BDTypes.STATIC_BODY,   "enemy"        , false);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("breakablebox").getObjects() , BDTypes.STATIC_BODY,   "breakablebox" , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("bonusbox").getObjects()      , BDTypes.STATIC_BODY,   "bonusbox"      , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("pickup").getObjects()        , BDTypes.STATIC_BODY,   "pickup"        , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("finish").getObjects()        , BDTypes.STATIC_BODY,   "finishline"    , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("heart").getObjects()         , BDTypes.STATIC_BODY,   "heart"         , true);

            // Instantiate Game Assests
            ninja           = new SpineObject(0f,   -2000f,80f,  80f, world, BOX, BDTypes.DYNAMIC_BODY,"ninja","ninja.atlas","ninja.json");
            ninja.setAnimation(0, "ninjalook",true);
            ninja.nState          = 1;
            ninja.fTimer0         = 0F;
            ninja.body.setGravityScale(0F);
            ninja.body.setLinearVelocity(ninjaXvel*ninjaDir, ninjaYvel);

            // reset trailers
            trailer1.resetParticle();
            trailer0.resetParticle();

            // Enemy ninja at 308*16 = 4928, twice the height of the shiriken below at 308*8 =
            // 2464.
            blueninja       = new SpriteObject(0.0f, 308*16.0f, 96.0f, 123.0f, world, BOX, BDTypes.KINEMATIC_BODY,"blueninja","enemyninja.png");
            blueninja.body.setFixedRotation(true);
            blueninja.fDirectionX = -1F;
            blueninja.fVelocity   = blueninja_speed;
            blueninjas.add(blueninja);

            shiriken        = new SpriteObject(0f, 308*8.0f,86.0f, 86.0f, world, CIRCLE, BDTypes.DYNAMIC_BODY, "shiriken","shiriken.png",0.0f, -400.0f, 100.0f,"sensor");
            shiriken.nState = 1;
            shiriken.body.setFixedRotation(true);
            shiriken.body.setGravityScale(0F);
            shirikens.add(shiriken);

        }

        if(nLevel==12){

            tiledMap        = new TmxMapLoader().load("map12.tmx");
            tmr             = new OrthogonalTiledMapRenderer(tiledMap);

            tiledObjectUtil = new TiledObjectUtil();
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("enemy").getObjects()        , BDTypes.STATIC_BODY,   "enemy"        , false);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("breakablebox").getObjects() , BDTypes.STATIC_BODY,   "breakablebox" , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("bonusbox").getObjects()      , BDTypes.STATIC_BODY,   "bonusbox"      , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("pickup").getObjects()        , BDTypes.STATIC_BODY,   "pickup"        , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("finish").getObjects()        , BDTypes.STATIC_BODY,   "finishline"    , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("heart").getObjects()         , BDTypes.STATIC_BODY,   "heart"         , true);

            // Instantiate Game Assests
            ninja           = new SpineObject(0f,   -2000f,80f,  80f, world, BOX, BDTypes.DYNAMIC_BODY,"ninja","ninja.atlas","ninja.json");
            ninja.setAnimation(0, "ninjalook",true);
            ninja.nState          = 1;
            ninja.fTimer0         = 0F;
            ninja.body.setGravityScale(0F);
            ninja.body.setLinearVelocity(ninjaXvel*ninjaDir, ninjaYvel);

            // reset trailers
            trailer1.resetParticle();
            trailer0.resetParticle();

            // Static blade at y -150 that never moves.
            spinblade       = new SpineObject(0f, -150f, 200f, 200f, world, CIRCLE, BDTypes.STATIC_BODY, "spinblade","spinblade.atlas","spinblade.json");
            spinblade.nState      = 1;
            spinblade.fDirectionX = 0F;
            spinblade.fVelocity   = 0F;
            spinblade.setAnimation(0,"animation",true);
            spinblades.add(spinblade);

            // Enemy ninjas at 142*16 = 2272 and 374*16 = 5984, both starting leftward.
            blueninja       = new SpriteObject(0.0f, 142*16.0f, 96.0f, 123.0f, world, BOX, BDTypes.KINEMATIC_BODY,"blueninja","enemyninja.png");
            blueninja.body.setFixedRotation(true);
            blueninja.fDirectionX = -1F;
            blueninja.fVelocity   = blueninja_speed;
            blueninjas.add(blueninja);

            blueninja       = new SpriteObject(0.0f, 374*16.0f, 96.0f, 123.0f, world, BOX, BDTypes.KINEMATIC_BODY,"blueninja","enemyninja.png");
            blueninja.body.setFixedRotation(true);
            blueninja.fDirectionX = -1F;
            blueninja.fVelocity   = blueninja_speed;
            blueninjas.add(blueninja);

            // Shiriken at 492*16 = 7872.
            shiriken        = new SpriteObject(0f, 492*16.0f,86.0f, 86.0f, world, CIRCLE, BDTypes.DYNAMIC_BODY, "shiriken","shiriken.png",0.0f, -400.0f, 100.0f,"sensor");
            shiriken.nState = 1;
            shiriken.body.setFixedRotation(true);
            shiriken.body.setGravityScale(0F);
            shirikens.add(shiriken);

        }

        if(nLevel==13){

            tiledMap        = new TmxMapLoader().load("map13.tmx");
            tmr             = new OrthogonalTiledMapRenderer(tiledMap);

            tiledObjectUtil = new TiledObjectUtil();
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("enemy").getObjects()        , BDTypes.STATIC_BODY,   "enemy"        , false);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("breakablebox").getObjects() , BDTypes.STATIC_BODY,   "breakablebox" , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("bonusbox").getObjects()      , BDTypes.STATIC_BODY,   "bonusbox"      , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("pickup").getObjects()        , BDTypes.STATIC_BODY,   "pickup"        , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("finish").getObjects()        , BDTypes.STATIC_BODY,   "finishline"    , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("heart").getObjects()         , BDTypes.STATIC_BODY,   "heart"         , true);

            // Instantiate Game Assests
            ninja           = new SpineObject(0f,   -2000f,80f,  80f, world, BOX, BDTypes.DYNAMIC_BODY,"ninja","ninja.atlas","ninja.json");
            ninja.setAnimation(0, "ninjalook",true);
            ninja.nState          = 1;
            ninja.fTimer0         = 0F;
            ninja.body.setGravityScale(0F);
            ninja.body.setLinearVelocity(ninjaXvel*ninjaDir, ninjaYvel);

            // reset trailers
            trailer1.resetParticle();
            trailer0.resetParticle();

            // Hanging block at 148*8 = 1184.
            blueblock       = new SpriteObject(0f, 148*8f,128.0f, 128.0f, world, BOX, BDTypes.DYNAMIC_BODY, "blueblock","blueblock.png",0.0f, -400.0f, 100.0f,"sensor");
            blueblock.nState = 1;
            blueblock.body.setFixedRotation(true);
            blueblock.body.setGravityScale(0F);
            blueblocks.add(blueblock);

            // Two static blades side by side at x -200 and 200 (±25*8), both at y 1200.
            spinblade       = new SpineObject(-25f*8, 150f*8f, 200f, 200f, world, CIRCLE, BDTypes.STATIC_BODY, "spinblade","spinblade.atlas","spinblade.json");
            spinblade.nState      = 1;
            spinblade.fDirectionX = 0F;
            spinblade.fVelocity   = 0F;
            spinblade.setAnimation(0,"animation",true);
            spinblades.add(spinblade);

            spinblade       = new SpineObject(25f*8, 150f*8f, 200f, 200f, world, CIRCLE, BDTypes.STATIC_BODY, "spinblade","spinblade.atlas","spinblade.json");
            spinblade.nState      = 1;
            spinblade.fDirectionX = 0F;
            spinblade.fVelocity   = 0F;
            spinblade.setAnimation(0,"animation",true);
            spinblades.add(spinblade);

        }

        if(nLevel==14){

            tiledMap        = new TmxMapLoader().load("map14.tmx");
            tmr             = new OrthogonalTiledMapRenderer(tiledMap);

            tiledObjectUtil = new TiledObjectUtil();
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("enemy").getObjects()        , BDTypes.STATIC_BODY,   "enemy"        , false);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("breakablebox").getObjects() , BDTypes.STATIC_BODY,   "breakablebox" , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("bonusbox").getObjects()      , BDTypes.STATIC_BODY,   "bonusbox"      , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("pickup").getObjects()        , BDTypes.STATIC_BODY,   "pickup"        , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("finish").getObjects()        , BDTypes.STATIC_BODY,   "finishline"    , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("heart").getObjects()         , BDTypes.STATIC_BODY,   "heart"         , true);

            // Instantiate Game Assests
            ninja           = new SpineObject(0f,   -2000f,80f,  80f, world, BOX, BDTypes.DYNAMIC_BODY,"ninja","ninja.atlas","ninja.json");
            ninja.setAnimation(0, "ninjalook",true);
            ninja.nState          = 1;
            ninja.fTimer0         = 0F;
            ninja.body.setGravityScale(0F);
            ninja.body.setLinearVelocity(ninjaXvel*ninjaDir, ninjaYvel);

            // reset trailers
            trailer1.resetParticle();
            trailer0.resetParticle();

            // Enemy ninjas at -2*16 = -32 heading left and at 200 heading right.
            blueninja       = new SpriteObject(0.0f, -2*16.0f, 96.0f, 123.0f, world, BOX, BDTypes.KINEMATIC_BODY,"blueninja","enemyninja.png");
            blueninja.body.setFixedRotation(true);
            blueninja.fDirectionX = -1F;
            blueninja.fVelocity   = blueninja_speed;
            blueninjas.add(blueninja);

            blueninja       = new SpriteObject(0.0f, 200.0f, 96.0f, 123.0f, world, BOX, BDTypes.KINEMATIC_BODY,"blueninja","enemyninja.png");
            blueninja.body.setFixedRotation(true);
            blueninja.fDirectionX = 1F;
            blueninja.fVelocity   = blueninja_speed;
            blueninjas.add(blueninja);

            // First moving blade: kinematic at y 1760 (110*16), starting right at 1.6 metres per
            // second and reversed by updateWorld at ±2.84 metres.
            spinblade       = new SpineObject(0f, 110*16f, 200f, 200f, world, CIRCLE, BDTypes.KINEMATIC_BODY, "spinblade","spinblade.atlas","spinblade.json");
            spinblade.nState      = 1;
            spinblade.fDirectionX = 1F;
            spinblade.fVelocity   = spinblade_speed;
            spinblade.setAnimation(0,"animation",true);
            spinblades.add(spinblade);

        }

        if(nLevel==15){

            tiledMap        = new TmxMapLoader().load("map15.tmx");
            tmr             = new OrthogonalTiledMapRenderer(tiledMap);

            tiledObjectUtil = new TiledObjectUtil();
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("enemy").getObjects()        , BDTypes.STATIC_BODY,   "enemy"        , false);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("breakablebox").getObjects() , BDTypes.STATIC_BODY,   "breakablebox" , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("bonusbox").getObjects()      , BDTypes.STATIC_BODY,   "bonusbox"      , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("pickup").getObjects()        , BDTypes.STATIC_BODY,   "pickup"        , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("finish").getObjects()        , BDTypes.STATIC_BODY,   "finishline"    , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("heart").getObjects()         , BDTypes.STATIC_BODY,   "heart"         , true);

            // Instantiate Game Assests
            ninja           = new SpineObject(0f,   -2000f,80f,  80f, world, BOX, BDTypes.DYNAMIC_BODY,"ninja","ninja.atlas","ninja.json");
            ninja.setAnimation(0, "ninjalook",true);
            ninja.nState          = 1;
            ninja.fTimer0         = 0F;
            ninja.body.setGravityScale(0F);
            ninja.body.setLinearVelocity(ninjaXvel*ninjaDir, ninjaYvel);

            // reset trailers
            trailer1.resetParticle();
            trailer0.resetParticle();

            // Enemy ninjas at 526*16 = 8416 heading left and at 8648 heading right.
            blueninja       = new SpriteObject(0.0f, 526*16.0f, 96.0f, 123.0f, world, BOX, BDTypes.KINEMATIC_BODY,"blueninja","enemyninja.png");
            blueninja.body.setFixedRotation(true);
            blueninja.fDirectionX = -1F;
            blueninja.fVelocity   = blueninja_speed;
            blueninjas.add(blueninja);

            blueninja       = new SpriteObject(0.0f, 8648.0f, 96.0f, 123.0f, world, BOX, BDTypes.KINEMATIC_BODY,"blueninja","enemyninja.png");
            blueninja.body.setFixedRotation(true);
            blueninja.fDirectionX = 1F;
            blueninja.fVelocity   = blueninja_speed;
            blueninjas.add(blueninja);

        }


        if(nLevel==16){

            tiledMap        = new TmxMapLoader().load("map16.tmx");
            tmr             = new OrthogonalTiledMapRenderer(tiledMap);

            tiledObjectUtil = new TiledObjectUtil();
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("enemy").getObjects()        , BDTypes.STATIC_BODY,   "enemy"        , false);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("breakablebox").getObjects() , BDTypes.STATIC_BODY,   "breakablebox" , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("bonusbox").getObjects()      , BDTypes.STATIC_BODY,   "bonusbox"      , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("pickup").getObjects()        , BDTypes.STATIC_BODY,   "pickup"        , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("finish").getObjects()        , BDTypes.STATIC_BODY,   "finishline"    , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("heart").getObjects()         , BDTypes.STATIC_BODY,   "heart"         , true);

            // Instantiate Game Assests
            ninja           = new SpineObject(0f,   -2000f,80f,  80f, world, BOX, BDTypes.DYNAMIC_BODY,"ninja","ninja.atlas","ninja.json");
            ninja.setAnimation(0, "ninjalook",true);
            ninja.nState          = 1;
            ninja.fTimer0         = 0F;
            ninja.body.setGravityScale(0F);
            ninja.body.setLinearVelocity(ninjaXvel*ninjaDir, ninjaYvel);

            // reset trailers
            trailer1.resetParticle();
            trailer0.resetParticle();

            // Two kinematic blades at y 1204 and 804 moving in opposite directions at the blade
            // speed.
            spinblade       = new SpineObject(0f, 1204f, 200f, 200f, world, CIRCLE, BDTypes.KINEMATIC_BODY, "spinblade","spinblade.atlas","spinblade.json");
            spinblade.nState      = 1;
            spinblade.fDirectionX = 1F;
            spinblade.fVelocity   = spinblade_speed;
            spinblade.setAnimation(0,"animation",true);
            spinblades.add(spinblade);

            spinblade       = new SpineObject(0f, 804f, 200f, 200f, world, CIRCLE, BDTypes.KINEMATIC_BODY, "spinblade","spinblade.atlas","spinblade.json");
            spinblade.nState      = 1;
            spinblade.fDirectionX = -1F;
            spinblade.fVelocity   = spinblade_speed;
            spinblade.setAnimation(0,"animation",true);
            spinblades.add(spinblade);

            // Hanging block at (160, 8160), from 20*8 and 1020*8.
            blueblock       = new SpriteObject(20F*8, 1020f*8,128.0f, 128.0f, world, BOX, BDTypes.DYNAMIC_BODY, "blueblock","blueblock.png",0.0f, -400.0f, 100.0f,"sensor");
            blueblock.nState = 1;
            blueblock.body.setFixedRotation(true);
            blueblock.body.setGravityScale(0F);
            blueblocks.add(blueblock);

            // Enemy ninja at 1272*8 = 10176, heading right.
            blueninja       = new SpriteObject(0.0f, 1272*8.0f, 96.0f, 123.0f, world, BOX, BDTypes.KINEMATIC_BODY,"blueninja","enemyninja.png");
            blueninja.body.setFixedRotation(true);
            blueninja.fDirectionX = 1F;
            blueninja.fVelocity   = blueninja_speed;
            blueninjas.add(blueninja);

        }

        if(nLevel==17){

            tiledMap        = new TmxMapLoader().load("map17.tmx");
            tmr             = new OrthogonalTiledMapRenderer(tiledMap);

            tiledObjectUtil = new TiledObjectUtil();
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("enemy").getObjects()        , BDTypes.STATIC_BODY,   "enemy"        , false);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("breakablebox").getObjects() , BDTypes.STATIC_BODY,   "breakablebox" , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("bonusbox").getObjects()      , BDTypes.STATIC_BODY,   "bonusbox"      , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("pickup").getObjects()        , BDTypes.STATIC_BODY,   "pickup"        , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("finish").getObjects()        , BDTypes.STATIC_BODY,   "finishline"    , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("heart").getObjects()         , BDTypes.STATIC_BODY,   "heart"         , true);

            // Instantiate Game Assests
            ninja           = new SpineObject(0f,   -2000f,80f,  80f, world, BOX, BDTypes.DYNAMIC_BODY,"ninja","ninja.atlas","ninja.json");
            ninja.setAnimation(0, "ninjalook",true);
            ninja.nState          = 1;
            ninja.fTimer0         = 0F;
            ninja.body.setGravityScale(0F);
            ninja.body.setLinearVelocity(ninjaXvel*ninjaDir, ninjaYvel);

            // reset trailers
            trailer1.resetParticle();
            trailer0.resetParticle();

            // Shiriken at 404*8 = 3232.
            shiriken        = new SpriteObject(0f, 404*8.0f,86.0f, 86.0f, world, CIRCLE, BDTypes.DYNAMIC_BODY, "shiriken","shiriken.png",0.0f, -400.0f, 100.0f,"sensor");
            shiriken.nState = 1;
            shiriken.body.setFixedRotation(true);
            shiriken.body.setGravityScale(0F);
            shirikens.add(shiriken);

            // Enemy ninja at 296*8 = 2368, heading right.
            blueninja       = new SpriteObject(0.0f, 296*8.0f, 96.0f, 123.0f, world, BOX, BDTypes.KINEMATIC_BODY,"blueninja","enemyninja.png");
            blueninja.body.setFixedRotation(true);
            blueninja.fDirectionX = 1F;
            blueninja.fVelocity   = blueninja_speed;
            blueninjas.add(blueninja);

            // Hanging block at 1304*8 = 10432.
            blueblock       = new SpriteObject(0F, 1304f*8,128.0f, 128.0f, world, BOX, BDTypes.DYNAMIC_BODY, "blueblock","blueblock.png",0.0f, -400.0f, 100.0f,"sensor");
            blueblock.nState = 1;
            blueblock.body.setFixedRotation(true);
            blueblock.body.setGravityScale(0F);
            blueblocks.add(blueblock);

        }

        if(nLevel==18){

            tiledMap        = new TmxMapLoader().load("map18.tmx");
            tmr             = new OrthogonalTiledMapRenderer(tiledMap);

            tiledObjectUtil = new TiledObjectUtil();
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("enemy").getObjects()        , BDTypes.STATIC_BODY,   "enemy"        , false);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("breakablebox").getObjects() , BDTypes.STATIC_BODY,   "breakablebox" , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("bonusbox").getObjects()      , BDTypes.STATIC_BODY,   "bonusbox"      , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("pickup").getObjects()        , BDTypes.STATIC_BODY,   "pickup"        , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("finish").getObjects()        , BDTypes.STATIC_BODY,   "finishline"    , true);
            tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("heart").getObjects()         , BDTypes.STATIC_BODY,   "heart"         , true);

            // Instantiate Game Assests
            ninja           = new SpineObject(0f,   -2000f,80f,  80f, world, BOX, BDTypes.DYNAMIC_BODY,"ninja","ninja.atlas","ninja.json");
            ninja.setAnimation(0, "ninjalook",true);
            ninja.nState          = 1;
            ninja.fTimer0         = 0F;
            ninja.body.setGravityScale(0F);
            ninja.body.setLinearVelocity(ninjaXvel*ninjaDir, ninjaYvel);

            // reset trailers
            trailer1.resetParticle();
            trailer0.resetParticle();

            // Enemy ninjas at 270*16 = 4320 heading right and 368*16 = 5888 heading left.
            blueninja       = new SpriteObject(0.0f, 270*16.0f, 96.0f, 123.0f, world, BOX, BDTypes.KINEMATIC_BODY,"blueninja","enemyninja.png");
            blueninja.body.setFixedRotation(true);
            blueninja.fDirectionX = 1F;
            blueninja.fVelocity   = blueninja_speed;
            blueninjas.add(blueninja);

            blueninja       = new SpriteObject(0.0f, 368*16.0f, 96.0f, 123.0f, world, BOX, BDTypes.KINEMATIC_BODY,"blueninja","enemyninja.png");
            blueninja.body.setFixedRotation(true);
            blueninja.fDirectionX = -1F;
            blueninja.fVelocity   = blueninja_speed;
            blueninjas.add(blueninja);

            // Moving blades at 481*16 = 7696 and 456*16 = 7296 in opposite directions.
            spinblade       = new SpineObject(0f, 481*16f, 200f, 200f, world, CIRCLE, BDTypes.KINEMATIC_BODY, "spinblade","spinblade.atlas","spinblade.json");
            spinblade.nState      = 1;
            spinblade.fDirectionX = 1F;
            spinblade.fVelocity   = spinblade_speed;
            spinblade.setAnimation(0,"animation",true);
            spinblades.add(spinblade);

            spinblade       = new SpineObject(0f, 456*16f, 200f, 200f, world, CIRCLE, BDTypes.KINEMATIC_BODY, "spinblade","spinblade.atlas","spinblade.json");
            spinblade.nState      = 1;
            spinblade.fDirectionX = -1F;
            spinblade.fVelocity   = spinblade_speed;
            spinblade.setAnimation(0,"animation",true);
            spinblades.add(spinblade);

            // Three hanging blocks: (0, 5344), (224, 3232) and (-224, 3744).
            blueblock       = new SpriteObject(0f, 334*16f,128.0f, 128.0f, world, BOX, BDTypes.DYNAMIC_BODY, "blueblock","blueblock.png",0.0f, -400.0f, 100.0f,"sensor");
            blueblock.nState = 1;
            blueblock.body.setFixedRotation(true);
            blueblock.body.setGravityScale(0F);
            blueblocks.add(blueblock);

            blueblock       = new SpriteObject(14F*16, 202f*16,128.0f, 128.0f, world, BOX, BDTypes.DYNAMIC_BODY, "blueblock","blueblock.png",0.0f, -400.0f, 100.0f,"sensor");
            blueblock.nState = 1;
            blueblock.body.setFixedRotation(true);
            blueblock.body.setGravityScale(0F);
            blueblocks.add(blueblock);

            blueblock       = new SpriteObject(-14F*16*1, 234f*16,128.0f, 128.0f, world, BOX, BDTypes.DYNAMIC_BODY, "blueblock","blueblock.png",0.0f, -400.0f, 100.0f,"sensor");
            blueblock.nState = 1;
            blueblock.body.setFixedRotation(true);
            blueblock.body.setGravityScale(0F);
            blueblocks.add(blueblock);

            // Shiriken at 544*16 = 8704.
            shiriken        = new SpriteObject(0f, 544*16f,86.0f, 86.0f, world, CIRCLE, BDTypes.DYNAMIC_BODY, "shiriken","shiriken.png",0.0f, -400.0f, 100.0f,"sensor");
            shiriken.nState = 1;
            shiriken.body.setFixedRotation(true);
            shiriken.body.setGravityScale(0F);
            shirikens.add(shiriken);

        }

        //---------------------------------------------------------------------------------

        bStartLevel = true;
        // With bStartLevel above, makes updateWorld play the gong and show Start Level for 50
        // timer units at the start of the new level.
        bShowText   = true;
        // Play stage; when called from stage 7 the caller replaces it with 8.
        nStage        = 1;
    }


    /**
     * Releases the level's map, its renderer, the ninja and the enemies, before they are replaced
     * or at exit.
     */
    private void disposeLevel() {
        // Reaches the old objects only through these fields, so it must run before they are
        // reassigned and before the lists are cleared.
        tiledMap.dispose();
        tmr.dispose();
        ninja.dispose();
        // Enemies are released only through the lists, so any enemy a level creates must also be
        // added to its list to be disposed.
        for (SpriteObject enemy : blueninjas) enemy.dispose();
        for (SpriteObject enemy : shirikens) enemy.dispose();
        for (SpriteObject enemy : blueblocks) enemy.dispose();
        for (SpineObject enemy : spinblades) enemy.dispose();
    }


    /**
     * Restart the game and reload level 1
     */
    public void restartGame() {

        // Clear the Box2D world for the next level
        Array<Body> allBodies = new Array<>();
        // Same world clearing as loadGameLevel; restartGame is called from stage 9 in render(),
        // outside the step.
        world.getBodies(allBodies);
        for(Body body : allBodies){
            if(!world.isLocked()) {
                world.destroyBody(body);
            }
        }
        disposeLevel();

        // Clear enemy array lists
        blueninjas.clear();
        shirikens.clear();
        spinblades.clear();
        blueblocks.clear();

        // ----------------------------------------
        //  SET UP LEVEL 1
        // ----------------------------------------

        tiledMap        = new TmxMapLoader().load("map01.tmx");
        // Level 1 is rebuilt with the same map and layer parsing as create().
        tmr             = new OrthogonalTiledMapRenderer(tiledMap);

        tiledObjectUtil = new TiledObjectUtil();
        tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("enemy").getObjects(),          BDTypes.STATIC_BODY,   "enemy"        , false);
        tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("breakablebox").getObjects(),   BDTypes.STATIC_BODY,   "breakablebox" , true);
        tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("bonusbox").getObjects(),        BDTypes.STATIC_BODY,   "bonusbox"      , true);
        tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("pickup").getObjects(),          BDTypes.STATIC_BODY,   "pickup"        , true);
        tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("finish").getObjects(),          BDTypes.STATIC_BODY,   "finishline"    , true);
        tiledObjectUtil.ParseTiledObjectLayer(world, tiledMap.getLayers().get("heart").getObjects(),           BDTypes.STATIC_BODY,   "heart"         , true);

        // Instantiate Game Assests
        nLives        = 3;
        // Lives, score and level go back to their start values, while nTopScore carries over into
        // the next run.
        yinScore      = 0;
        nGameLevel    = 1;
        // ninjaDir is static and was flipped by taps, so it is reset before the new ninja's
        // velocity is computed from it.
        ninjaDir = -1.0f;

        ninja           = new SpineObject(0f,   -2000f,80f,  80f, world, BOX, BDTypes.DYNAMIC_BODY,"ninja","ninja.atlas","ninja.json");
        ninja.setAnimation(0, "ninjalook",true);
        ninja.nState          = 1;
        ninja.fTimer0         = 0F;
        ninja.body.setGravityScale(0F);
        ninja.body.setLinearVelocity(ninjaXvel*ninjaDir, ninjaYvel);

        // reset trailers
        trailer1.resetParticle();
        trailer0.resetParticle();

        bStartLevel = true;
        bShowText   = true;
        // Back to the menu; the last life lost set bPlayMusic, so the menu starts music1 again.
        nStage        = 0;
    }


    /**
     * Show game over screen
     */
    public void showGameOver(){

        // Positions and draws the game-over image on each frame of stage 9, over the map and HUD
        // drawn earlier that frame.
        gameover.update(1.0f,0,0.099999994f,0.5f,1.0f);
        gameover.render();
    }


    /**
     * Display the game GUI overlay
     */
    public void showGUI(){

        // Yin Yang Icon
        yinyang.update(1.0f,0,-3f,5.7999997f,1.0f);
        // Drawn every play frame before the score text that sits beside it.
        yinyang.render();

        // Pads with zeros to seven digits, so a score of 1234 shows as 0001234.
        String yinScoreText = String.format("%1$07d", yinScore);
        fontManager.draw(yinScoreText,-250, 600);  // text

        // Level number
        String levelText = String.format("%1$02d", nGameLevel);
        // Two digits, so level 5 shows as 05.
        fontManager.draw(levelText,-350, 540);  // text

        // Lives
        if(nLives==3){
            // One icon per remaining life, each 0.5 further along the third update argument;
            // nLives 0 draws none.
            redninja.update(0.5f,0,2.3f,5.5f,1.0f);
            redninja.render();

            redninja.update(0.5f,0,2.8f,5.5f,1.0f);
            redninja.render();

            redninja.update(0.5f,0,3.3f,5.5f,1.0f);
            redninja.render();
        }else if(nLives==2){
            redninja.update(0.5f,0,2.3f,5.5f,1.0f);
            redninja.render();

            redninja.update(0.5f,0,2.8f,5.5f,1.0f);
            redninja.render();

        }else if(nLives==1){
            redninja.update(0.5f,0,2.3f,5.5f,1.0f);
            redninja.render();

        }

    }


    /**
     * Main Game Menu
     */
    public void showMenu(){
        mainmenu.update(1.0f,0,1f,0,0);
        mainmenu.render();

        // Best score of this session, padded to seven digits like the in-game score.
        String topScoreText = String.format("%1$07d", nTopScore);
        fontManager.draw(topScoreText,-180, -200);  // text

    }


    /**
     * Called once per play frame: moves and draws enemies, draws the ninja and its effects, turns
     * beginContact flags into particles and score, and runs the death and respawn sequence;
     * velocities set here take effect at the next world.step().
     */
    public void updateWorld(){

        // Animate the Blue enemy ninjas
        for (SpriteObject enemy : this.blueninjas) {

            // A kinematic body keeps whatever velocity it is given, so setting it every frame
            // makes a flipped direction take effect at once.
            enemy.body.setLinearVelocity(enemy.fVelocity * enemy.fDirectionX, 0);

            // ±3.34 metres is 334 pixels from the centre, 50 short of each screen edge; for
            // example fDirectionX 1 at x 3.35 becomes -1 and the velocity -1.8.
            if (enemy.body.getPosition().x < -3.34F || enemy.body.getPosition().x > 3.34F) {
                enemy.fDirectionX = enemy.fDirectionX * (-1F);
                enemy.body.setLinearVelocity(enemy.fVelocity * enemy.fDirectionX, 0);
            }

            enemy.renderB2D(Box2Dcamera);
        }

        // Draw blue blocks
        for (SpriteObject block : this.blueblocks) {
            // Blocks are created with nState 1 and drawn only in that state.
            if(block.nState==1){
                block.renderB2D(Box2Dcamera);
            }
        }

        // Show the shirikens
        for (SpriteObject shiriken : this.shirikens ) {
            shiriken.renderB2D(Box2Dcamera);
        }

        // Spin the blade
        for (SpineObject spinblade : this.spinblades) {

            // Static blades ignore this velocity; kinematic ones move at 1.6 metres per second
            // times their direction.
            spinblade.body.setLinearVelocity(spinblade.fVelocity * spinblade.fDirectionX, 0);

            // Blades turn at ±2.84 metres, half a metre inside the enemy ninja limit.
            if (spinblade.body.getPosition().x < -2.84F || spinblade.body.getPosition().x > 2.84F) {
                spinblade.fDirectionX = spinblade.fDirectionX * (-1F);
                spinblade.body.setLinearVelocity(spinblade.fVelocity * spinblade.fDirectionX, 0);
            }

            spinblade.renderB2D(Box2Dcamera,false);
        }

        // Ninja Trail Particle
        if(ninja.nState == 1){

            // Plays the gong once, on the first living frame after a level load.
            if(bStartLevel){
                gong.play(0.5f);
                bStartLevel = false;
            }

            // x is converted to pixels; y is the body height times the frame time minus 10, so at
            // y 5 and 1/60 s the emitter sits at about -9.92.
            trailer1.updateEmitter(ninja.body.getPosition().x*100, (((ninja.body.getPosition().y)*fDeltaTime)-10));
            trailer1.render();
        }

        // Trailer Particle effect
        if(ninja.nState==0) {
            trailer0.updateEmitter(ninja.body.getPosition().x*100, (((ninja.body.getPosition().y)*fDeltaTime)-10));
            trailer0.render();
            // Restarting on completion keeps the falling trail running for the whole death
            // sequence.
            if(trailer0.isComplete()){trailer0.resetParticle();}
        }


        // Player Ninja Character
        ninja.update(1.0f,0,1.0f,0.0f,0.0f);
        // The ninja is drawn after enemies and trails so it stays on top of them.
        ninja.renderB2D(Box2Dcamera,true);

        // Start Level stays up for 50 timer units, about 1.7 seconds.
        if(bShowText){
            // Start Level Text
            fGameTimer0 += (fDeltaTime * 30.0F);
            takeaway.draw("Start Level",-260, 200);  // text

            if (fGameTimer0 >= 50F) {
                bShowText = false;
                fGameTimer0 = 0;
            }
        }


        // Keep the ninja inside the screen edges
        if(ninja.nState == 1) {

            // Mirrors the enemy limit; setTransform moves the body directly and leaves its
            // velocity, so the ninja slides along the edge until a tap reverses it.
            if (ninja.body.getPosition().x < -3.34F) {
                ninja.body.setTransform(-3.34F, ninja.body.getPosition().y, 0F);
            }

            if (ninja.body.getPosition().x > 3.34F) {
                ninja.body.setTransform(3.34F, ninja.body.getPosition().y, 0F);
            }
        }

        // Ninja Stars
        if(bStars){
            // x is converted to pixels while y is the body height in metres plus 80.
            stars.updateEmitter(ninja.body.getPosition().x*100, ninja.body.getPosition().y+80);
            stars.render();
            if(stars.isComplete()){stars.resetParticle();bStars=false;}
        }

        // Break Crate
        if(bBreakcrate){
            brokencrate.updateEmitter(ninja.body.getPosition().x*100, ninja.body.getPosition().y+80);
            brokencrate.render();
            if(brokencrate.isComplete()){brokencrate.resetParticle();bBreakcrate=false;}
        }

        // Select a bonus icon
        if(bSelectBonus){
            // nextInt(4) gives 0 to 3, selecting 50, 100, 200 or 300 points.
            nBonusChoice = new Random(System.nanoTime()).nextInt(4);
            bSelectBonus = false;
        }

        // Bonus Box
        if(bBonusBox){
            // Points are added only when the chosen effect completes, and clearing bBonusBox then
            // stops the effect from paying again.
            switch(nBonusChoice){
                case 0:
                    bonus50.updateEmitter(ninja.body.getPosition().x*100, ninja.body.getPosition().y+80);
                    bonus50.render();
                    if(bonus50.isComplete()){yinScore+=50;bonus50.resetParticle();bBonusBox=false;}
                    break;
                case 1:
                    bonus100.updateEmitter(ninja.body.getPosition().x*100, ninja.body.getPosition().y+80);
                    bonus100.render();
                    if(bonus100.isComplete()){yinScore+=100;bonus100.resetParticle();bBonusBox=false;}
                    break;
                case 2:
                    bonus200.updateEmitter(ninja.body.getPosition().x*100, ninja.body.getPosition().y+80);
                    bonus200.render();
                    if(bonus200.isComplete()){yinScore+=200;bonus200.resetParticle();bBonusBox=false;}
                    break;
                case 3:
                    bonus300.updateEmitter(ninja.body.getPosition().x*100, ninja.body.getPosition().y+80);
                    bonus300.render();
                    if(bonus300.isComplete()){yinScore+=300;bonus300.resetParticle();bBonusBox=false;}
                    break;
            }
        }

        // Pickup
        if(bPickup){
            // Pickup and heart effects take the ninja's height in metres without an offset.
            pickup.updateEmitter(ninja.body.getPosition().x*100, ninja.body.getPosition().y);
            pickup.render();
            if(pickup.isComplete()){pickup.resetParticle();bPickup=false;}
        }

        // Heart
        if(bHeart){
            heart.updateEmitter(ninja.body.getPosition().x*100, ninja.body.getPosition().y);
            heart.render();
            if(heart.isComplete()){heart.resetParticle();bHeart=false;}
        }


        // Ninja hit by bad guy
        if(ninja.nState==0){

            // Start fading white screen
            whitescreen.update(1.0f,0,0f,0f, fFade);
            // Drawn on every frame of the death sequence with fFade as the last update argument,
            // which stays 0 for the first 60 timer units.
            whitescreen.render();

            // Death message
            takeaway.draw("Not so Ninja.",-280, -200);  // text

            // After 60 units, about two seconds, fFade rises by 0.8 per second and reaches the cap
            // of 1 about 1.25 seconds later.
            if(ninja.fTimer0>=60.0F){
                fFade = fFade +(fDeltaTime*0.8F);
                // Fade has completed
                if(fFade >= 1F){
                    fFade = 1F;
                }
            }

            // The death sequence lasts 180 units, about six seconds; the ninja then respawns at
            // (0, -20) metres with rotation 0 on every level.
            ninja.fTimer0 += (fDeltaTime * 30.0F);
            if (ninja.fTimer0 >= 180F) {
                // Respawn restores the alive state, zero gravity, no spin and the velocity for the
                // current ninjaDir.
                ninja.body.setTransform(0F,-20F,0F);
                ninja.nState        = 1;
                ninja.fTimer0       = 0F;
                ninja.body.setGravityScale(0F);
                ninja.body.setAngularVelocity(0F);
                ninja.body.setLinearVelocity(ninjaXvel*ninjaDir, ninjaYvel);
                ninja.setAnimation(0, "ninjalook",true);

                // reset trailers
                trailer1.resetParticle();
                trailer0.resetParticle();

                gong.play(0.5f);
                // Restarts music1, which the fatal contact stopped.
                if(bPlayMusic){
                    music1.setLooping(true);
                    music1.setVolume(0.5f);
                    music1.play();
                    bPlayMusic=false;
                }

                // Reset ninja Stars
                bStars = false;
                // Stops the star effect from the hit even if it has not finished.
                stars.fTimer0 = 0F;

                // With no lives left the respawned ninja stays as it is, the game-over track plays
                // and stage 9 takes over.
                if(nLives==0) {
                    music1.stop();
                    bPlayMusic = true;
                    musicgameover.setLooping(false);
                    musicgameover.setVolume(0.6f);
                    musicgameover.play();
                    nStage = 9;
                }

            }

        }

    }


    /** Render background and tile map, then step the world **/
    public void renderTileMap(){

        // Draws the scene, steps the world, then applies the deactivations recorded during that
        // step.
        background.render();
        tmr.render();
        world.step(1/60f, 6, 2);
        deactivateBodies();

    }

    /** Makes the bodies recorded by beginContact inactive; call it right after world.step(). */
    private void deactivateBodies(){
        for (Body body : bodiesToDeactivate) {
            body.setActive(false);
        }
        // Cleared so each recorded body is handled only once.
        bodiesToDeactivate.clear();
    }



    /**
     * getInput - Main Input Processor
     */
    public void getInput() {

        // Installs a fresh InputAdapter on every call, replacing the previous one; it is called
        // each frame of stages 0, 1 and 8, and the handler reads nStage and the ninja at touch
        // time.
        Gdx.input.setInputProcessor(new InputAdapter() {

            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {

                // Raw touch position in physical pixels, measured from the top-left.
                int x = Gdx.input.getX();
                int y = Gdx.input.getY();

                int width = Gdx.graphics.getWidth();
                int height = Gdx.graphics.getHeight();

                // Scaled to the 768 by 1280 virtual screen with y still from the top; on a 1080 by
                // 1920 display a tap at (540, 600) becomes (384, 400), inside the start area.
                float gameX =  (fSCREEN_WIDTH / width) * x;
                float gameY =  (fSCREEN_HEIGHT / height) * y;

                System.out.println(gameX +" "+gameY);

                // MENU
                if(nStage == 0){

                    // START GAME
                    if(gameX>=170.0f && gameX<=600.0f){
                        // Start area: x 170 to 600 and y 252 to 418 in virtual pixels from the
                        // top.
                        if(gameY>=252.0f && gameY<=418.0f){
                            // Goes straight into play with level 1 already built; no load step
                            // runs.
                            nStage = 1;
                        }
                    }


                    // WEBSITE
                    if(gameX>=170.0f && gameX<=600.0f){
                        // Website area: the same x range, y 472 to 640.
                        if(gameY>=472.0f && gameY<=640.0f){
                            activityController.openWebsite();
                        }
                    }

                }


                // PLAY GAME (else: the tap that leaves the menu does not also steer)
                else if((nStage == 1) || (nStage == 8)){
                    // Taps during the death sequence are ignored, so the respawn velocity uses the
                    // direction from before the death.
                    if (ninja.nState == 1) {
                        // Flips -1 to 1, changing the velocity from (-2, 3) to (2, 3).
                        ninjaDir = ninjaDir * (-1F);
                        ninja.body.setLinearVelocity(ninjaXvel * ninjaDir, ninjaYvel);
                    }
                }

                // The event is reported as unhandled; no other processor is set in this class.
                return false;
            }

            @Override
            public boolean touchUp(int screenX, int screenY, int pointer, int button) {
                // Releases and drags have no effect; only touchDown steers or selects.
                return false;
            }

            @Override
            public boolean touchDragged(int screenX, int screenY, int pointer) {
                return false;
            }
        });
    }

    /** Dispose Called once on exit  **/
    @Override
    public void dispose() {
        // Disposing the world releases every remaining body before the level and shared assets are
        // released.
        world.dispose();
        // Every asset loaded in create() has a matching dispose call here or in disposeLevel.
        disposeLevel();
        whitescreen.dispose();
        background.dispose();
        redninja.dispose();
        yinyang.dispose();
        gameover.dispose();
        mainmenu.dispose();
        trailer0.dispose();
        trailer1.dispose();
        stars.dispose();
        brokencrate.dispose();
        pickup.dispose();
        heart.dispose();
        bonus50.dispose();
        bonus100.dispose();
        bonus200.dispose();
        bonus300.dispose();
        fontManager.dispose();
        takeaway.dispose();
        karatehit.dispose();
        enemyhit.dispose();
        cratebreak.dispose();
        bellsound.dispose();
        gong.dispose();
        bonus.dispose();
        tninja.dispose();
        music1.dispose();
        falldown.dispose();
        musicgameover.dispose();
    }

    /**
     * Runs inside world.step() for each newly touching fixture pair; every fixture must have user
     * data whose text starts with a type word, and map objects follow it with two integers giving
     * the tile cell.
     */
    @Override
    public void beginContact(Contact contact) {

        Fixture fixtureA = contact.getFixtureA();
        Fixture fixtureB = contact.getFixtureB();


        // toString needs non-null user data on both fixtures.
        String nameA = fixtureA.getUserData().toString();
        String nameB = fixtureB.getUserData().toString();

        // Splits on runs of spaces, so "breakablebox 12 40" gives the words breakablebox, 12 and
        // 40.
        String[] parts = nameA.split("[ ]+");
        String[] parts2= nameB.split("[ ]+");

        System.out.println(parts[0]);
        System.out.println(parts2[0]);

        // Dont process contacts when on game Over screen
        if(nStage!=9){

            // Each check tests both orders because a pair can arrive with the ninja as either
            // fixture.
            if(((parts[0].equals("ninja") && parts2[0].equals("enemy"))||(parts[0].equals("enemy") && parts2[0].equals("ninja")))){

                // Only a living ninja loses a life, so further enemy contacts during the death
                // fall cost nothing.
                if(ninja.nState == 1){
                    // nLives may reach 0 here; game over is decided by updateWorld when the death
                    // sequence ends.
                    nLives--;

                    // Stops the ninja and turns gravity on so it falls through the death sequence.
                    ninja.body.setLinearVelocity(0F,0F);
                    ninja.body.setAngularVelocity(0F);
                    ninja.body.setGravityScale(1F);
                    ninja.nState    = 0;
                    // Restarts the death timer and the overlay fade for updateWorld.
                    ninja.fTimer0   = 0;
                    fFade           = 0F;
                    ninja.setAnimation(0,"death",true);
                    enemyhit.play(0.9f);

                    // bPlayMusic makes the respawn start music1 again.
                    music1.stop();
                    bPlayMusic=true;
                    falldown.setLooping(false);
                    falldown.setVolume(0.6f);
                    falldown.play();

                    // Starts the star effect over the ninja.
                    bStars = true;
                }



            }

            // Ninja past the finishline
            if((parts[0].equals("ninja") && parts2[0].equals("finishline"))||(parts[0].equals("finishline") && parts2[0].equals("ninja") )){
                // Read only by stage 1 of render(), which waits 60 units before moving on.
                bFinishLine = true;
                gong.play(0.5f);
            }

            // bad guy hits ninja
            if(((parts[0].equals("ninja") && parts2[0].equals("shiriken"))||(parts[0].equals("shiriken") && parts2[0].equals("ninja"))) && ninja.nState == 1){
                // Same death steps as the enemy case, with the alive check in the condition.
                nLives--;

                ninja.body.setLinearVelocity(0F,0F);
                ninja.body.setAngularVelocity(0F);
                ninja.body.setGravityScale(1F);
                ninja.nState    = 0;
                ninja.fTimer0   = 0;
                fFade           = 0F;
                ninja.setAnimation(0,"death",true);
                enemyhit.play(0.9f);
                music1.stop();
                bPlayMusic=true;
                falldown.setLooping(false);
                falldown.setVolume(0.6f);
                falldown.play();

                bStars = true;
            }


            // bad guy hits ninja
            if(((parts[0].equals("ninja") && parts2[0].equals("spinblade"))||(parts[0].equals("spinblade") && parts2[0].equals("ninja"))) && ninja.nState == 1){
                // Same death steps for a blade contact.
                nLives--;

                ninja.body.setLinearVelocity(0F,0F);
                ninja.body.setAngularVelocity(0F);
                ninja.body.setGravityScale(1F);
                ninja.nState    = 0;
                ninja.fTimer0   = 0;
                fFade           = 0F;
                ninja.setAnimation(0,"death",true);
                enemyhit.play(0.9f);
                music1.stop();
                bPlayMusic=true;
                falldown.setLooping(false);
                falldown.setVolume(0.6f);
                falldown.play();

                bStars = true;
            }

            // bad guy hits ninja
            if(((parts[0].equals("ninja") && parts2[0].equals("blueblock"))||(parts[0].equals("blueblock") && parts2[0].equals("ninja"))) && ninja.nState == 1){
                // Same death steps for a blue block contact.
                nLives--;

                ninja.body.setLinearVelocity(0F,0F);
                ninja.body.setAngularVelocity(0F);
                ninja.body.setGravityScale(1F);
                ninja.nState    = 0;
                ninja.fTimer0   = 0;
                fFade           = 0F;
                ninja.setAnimation(0,"death",true);
                enemyhit.play(0.9f);
                music1.stop();
                bPlayMusic=true;
                falldown.setLooping(false);
                falldown.setVolume(0.6f);
                falldown.play();

                bStars = true;
            }


            // No nState check: a dying ninja falling through a crate still breaks it.
            if((parts[0].equals("ninja") && parts2[0].equals("breakablebox"))||(parts[0].equals("breakablebox") && parts2[0].equals("ninja"))){
                // The ninja destroys the crate

                bBreakcrate = true;
                // Restarts the crate effect's own timer.
                brokencrate.fTimer0 = 0F;
                cratebreak.play(0.8f);

                // Removes the tile at that cell from the map's first layer, which must be a tile
                // layer; the queued deactivation stops the crate from firing again when the ninja
                // touches it once more.
                if (parts[0].equals("breakablebox")){
                    // n x y
                    ((TiledMapTileLayer) (tiledMap.getLayers().get(0))).setCell((Integer.parseInt(parts[1])), (Integer.parseInt(parts[2])), null);
                    // An inactive body takes no further part in collisions, so the same crate
                    // cannot break twice. Box2D forbids that change inside the step, so the body
                    // is only recorded here and deactivated once world.step() returns.
                    bodiesToDeactivate.add(fixtureA.getBody());

                } else if (parts2[0].equals("breakablebox")){
                    // n x y
                    ((TiledMapTileLayer) (tiledMap.getLayers().get(0))).setCell((Integer.parseInt(parts2[1])), (Integer.parseInt(parts2[2])), null);
                    // Same removal and queueing when the crate is the second fixture.
                    bodiesToDeactivate.add(fixtureB.getBody());

                }

            }


            if((parts[0].equals("ninja") && parts2[0].equals("bonusbox"))||(parts[0].equals("bonusbox") && parts2[0].equals("ninja"))){
                // The ninja destroys the bonus crate

                bBreakcrate = true;
                // One crate sets three flags: the break effect, a new random choice and the bonus
                // effect.
                bSelectBonus= true;
                bBonusBox   = true;
                cratebreak.play(0.8f);
                bonus.play(0.8f);

                // The tile is cleared and the body queued as for a plain crate.
                if (parts[0].equals("bonusbox")){
                    // n x y
                    ((TiledMapTileLayer) (tiledMap.getLayers().get(0))).setCell((Integer.parseInt(parts[1])), (Integer.parseInt(parts[2])), null);
                    bodiesToDeactivate.add(fixtureA.getBody());

                } else if (parts2[0].equals("bonusbox")){
                    // n x y
                    ((TiledMapTileLayer) (tiledMap.getLayers().get(0))).setCell((Integer.parseInt(parts2[1])), (Integer.parseInt(parts2[2])), null);
                    bodiesToDeactivate.add(fixtureB.getBody());

                }

            }

            if((parts[0].equals("ninja") && parts2[0].equals("heart"))||(parts[0].equals("heart") && parts2[0].equals("ninja"))){
                // The ninja collects a heart

                bHeart = true;
                bonus.play(0.8f);

                // Capped at 3: a heart taken at full lives is still used up but adds nothing.
                nLives++;
                if(nLives>=3){nLives=3;}

                // The heart tile is cleared and its body queued so it is collected once.
                if (parts[0].equals("heart")){
                    // n x y
                    ((TiledMapTileLayer) (tiledMap.getLayers().get(0))).setCell((Integer.parseInt(parts[1])), (Integer.parseInt(parts[2])), null);
                    bodiesToDeactivate.add(fixtureA.getBody());

                } else if (parts2[0].equals("heart")){
                    // n x y
                    ((TiledMapTileLayer) (tiledMap.getLayers().get(0))).setCell((Integer.parseInt(parts2[1])), (Integer.parseInt(parts2[2])), null);
                    bodiesToDeactivate.add(fixtureB.getBody());

                }

            }

            // Same death steps for an enemy ninja, with the karate hit sound instead of the enemy
            // hit.
            if(((parts[0].equals("ninja") && parts2[0].equals("blueninja"))||(parts[0].equals("blueninja") && parts2[0].equals("ninja"))) && ninja.nState == 1){
                nLives--;

                ninja.body.setLinearVelocity(0F,0F);
                ninja.body.setAngularVelocity(0F);
                ninja.body.setGravityScale(1F);
                ninja.nState    = 0;
                ninja.fTimer0   = 0;
                fFade           = 0F;
                karatehit.play(0.8f);
                ninja.setAnimation(0,"death",true);
                music1.stop();
                bPlayMusic=true;
                falldown.setLooping(false);
                falldown.setVolume(0.6f);
                falldown.play();

                bStars = true;
            }


            // Pickups count only while the ninja is alive; each is worth 15 points.
            if(ninja.nState == 1 &&  ((parts[0].equals("ninja") && parts2[0].equals("pickup"))||(parts[0].equals("pickup") && parts2[0].equals("ninja")))){
                bellsound.play(0.5f);

                if (parts[0].equals("pickup")){
                    // Adds the points, clears the tile and queues the body so the pickup pays
                    // once.
                    yinScore += 15;

                    // n x y
                    ((TiledMapTileLayer) (tiledMap.getLayers().get(0))).setCell((Integer.parseInt(parts[1])), (Integer.parseInt(parts[2])), null);
                    bodiesToDeactivate.add(fixtureA.getBody());

                    // Display Particle
                    bPickup = true;

                } else if (parts2[0].equals("pickup")){
                    yinScore += 15;

                    // n x y
                    ((TiledMapTileLayer) (tiledMap.getLayers().get(0))).setCell((Integer.parseInt(parts2[1])), (Integer.parseInt(parts2[2])), null);
                    bodiesToDeactivate.add(fixtureB.getBody());

                    // Display Particle
                    bPickup = true;
                }
            }


            // Sensor contacts release a hanging body: a tiny downward velocity plus gravity scale
            // 1 let world gravity pull it down from the next step on.
            if((parts[0].equals("ninja") && parts2[0].equals("sensor"))|| (parts[0].equals("sensor") && parts2[0].equals("ninja") )){
                if (parts[0].equals("sensor")){
                    // The ninja touched the sensor: let its body start falling
                    fixtureA.getBody().setLinearVelocity(0F,-0.1F);
                    // The ninja's own gravity scale is left unchanged.
                    fixtureA.getBody().setGravityScale(1F);

                } else if (parts2[0].equals("sensor")){
                    // Same release when the sensor is the second fixture.
                    fixtureB.getBody().setLinearVelocity(0F,-0.1F);
                    fixtureB.getBody().setGravityScale(1F);

                }
            }


        }


    }

    /**
     * Required by ContactListener; ending contacts and the solver callbacks below take no action.
     */
    @Override
    public void endContact(Contact contact) {
    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {
    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {
    }



}
