/*
 * Loads one particle effect from internal files, scales it, starts it, and draws it with its own
 * sprite batch. Each frame, callers move and advance it with updateEmitter, which uses the frame
 * delta, and then call render. isComplete and resetParticle let them detect a finished effect and
 * restart it.
 */
package com.fenrilin.ninjatap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class ParticleManager {

    private Batch pBatch;
    private Camera spriteCamera;
    private ParticleEffect Effect;

    private Viewport spriteViewport;
    private static final float fSCREEN_WIDTH = 768;
    private static final float fSCREEN_HEIGHT = 1280;
    private static final float PIXEL_RATIO = 1.f;
    public float fTimer0 = 0.f;

    public ParticleManager(String particleLocation, String imageResc, float scale){

        this.Effect = new ParticleEffect();
        this.Effect.load(Gdx.files.internal(particleLocation), Gdx.files.internal(imageResc));
        // PIXEL_RATIO is 1, so the caller's scale applies as given; a scale of 2 doubles the
        // effect's particle sizes.
        this.Effect.scaleEffect(PIXEL_RATIO * scale);
        this.Effect.start();
        this.pBatch = new SpriteBatch();
    }

    public void resetParticle(){
        // Restarts the effect from the beginning so a completed effect emits again.
        Effect.reset();
    }

    public boolean isComplete(){
        return Effect.isComplete();
    }

    public void updateEmitter(float x, float y){
        // The position is set before the update, so particles spawned in this step start at the
        // new point.
        Effect.setPosition(x, y);
        Effect.update(Gdx.graphics.getDeltaTime());
    }

    public void render(){
        // A fresh camera is built on each render with the same origin-centred 768 by 1280
        // projection as FontManager, so an emitter at (0,0) draws at the screen centre.
        this.spriteCamera = new OrthographicCamera(fSCREEN_WIDTH/PIXEL_RATIO, fSCREEN_HEIGHT/PIXEL_RATIO);
        this.spriteViewport = new FillViewport(fSCREEN_WIDTH/PIXEL_RATIO, fSCREEN_HEIGHT/PIXEL_RATIO, spriteCamera);

        pBatch.setProjectionMatrix(spriteCamera.combined);
        pBatch.begin();
        Effect.draw(pBatch);
        pBatch.end();
    }

    /** Releases the batch and the effect's textures. */
    public void dispose(){
        Effect.dispose();
        pBatch.dispose();
    }
}
