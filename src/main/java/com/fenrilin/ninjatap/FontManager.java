/*
 * Draws text with a bitmap font loaded from internal files, using its own sprite batch and a fixed
 * 768 by 1280 orthographic camera. Each draw call sets the projection, then begins and ends the
 * batch around that one string.
 */
package com.fenrilin.ninjatap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class FontManager {

    private Batch fontBatch;
    private Camera spriteCamera;
    private Texture SpriteTexture;
    private Viewport spriteViewport;
    private BitmapFont font;

    private static final float fSCREEN_WIDTH = 768;
    private static final float fSCREEN_HEIGHT = 1280;
    private static final float PIXEL_RATIO = 1.f;

    public FontManager(float width, float height, String fontName){

        fontBatch = new SpriteBatch();
        // The font path is resolved against the internal assets.
        font = new BitmapFont(Gdx.files.internal(fontName));
        // The camera is never moved, so world (0,0) is the screen centre; with PIXEL_RATIO 1, x
        // runs from -384 to 384 and y from -640 to 640.
        spriteCamera = new OrthographicCamera(fSCREEN_WIDTH/PIXEL_RATIO, fSCREEN_HEIGHT/PIXEL_RATIO);
        spriteViewport = new FillViewport(fSCREEN_WIDTH/PIXEL_RATIO, fSCREEN_HEIGHT/PIXEL_RATIO, spriteCamera);

    }

    public void draw(String text, float x, float y){
        fontBatch.setProjectionMatrix(spriteCamera.combined);
        fontBatch.begin();
        // x and y are in those camera units; for example, x -384 starts the text at the left edge.
        font.draw(fontBatch, text, x, y);
        fontBatch.end();
    }

    /** Releases the batch and the font's textures. */
    public void dispose(){
        font.dispose();
        fontBatch.dispose();
    }
}
