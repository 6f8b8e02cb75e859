/*
 * Builds a fixed lookup table from bracketed text tokens to Android mipmap drawable resource ids,
 * so other code can turn a typed tag such as "[OK]" into an image. A static initializer fills the
 * table once, when the class is first initialized, and callers then read the public static maps
 * directly. Because both maps are LinkedHashMap instances, iterating them yields entries in the
 * exact order of the put calls below, and that is the order any consumer walking the map will see.
 */
package com.qn.millennium.utils;

import com.qn.millennium.R;

import java.util.LinkedHashMap;

/**
 * Holds only static state and declares no methods, so every consumer works on the same two shared
 * maps, and a change made through either public reference is seen by all other users in the
 * process.
 */
public class EmotionUtils {
    /**
     * Each key is the complete token including both square brackets, and each value is an R.mipmap
     * id. A lookup must pass the bracketed form, so get("OK") returns null while get("[OK]")
     * returns the id of express136. Insertion order is kept, so moving a put line changes where
     * that entry appears during iteration.
     */
    public static LinkedHashMap<String, Integer> EMOTION_STATIC_MAP = new LinkedHashMap<>();
    /**
     * Has the same String-to-resource-id shape as EMOTION_STATIC_MAP, but the static block below
     * puts no entries into it.
     */
    public static LinkedHashMap<String, Integer> EMPTY_GIF_MAP = new LinkedHashMap<>();

    static {
        // Runs once during class initialization, before the first read of either field, so the map
        // is already full when a caller first touches it. Each R.mipmap name must exist as a
        // generated field, or the class does not compile. Calling put again with a key already
        // present would replace its id but keep the key at its first position, because
        // LinkedHashMap does not reorder on re-insertion.
        EMOTION_STATIC_MAP.put("[笑眯眯的脸]", R.mipmap.express3);
        EMOTION_STATIC_MAP.put("[笑脸盈盈]", R.mipmap.express4);
        EMOTION_STATIC_MAP.put("[笑而漏齿]", R.mipmap.express5);
        EMOTION_STATIC_MAP.put("[喜极而泣]", R.mipmap.express6);
        EMOTION_STATIC_MAP.put("[咧嘴笑]", R.mipmap.express7);
        EMOTION_STATIC_MAP.put("[冒汗笑]", R.mipmap.express8);
        EMOTION_STATIC_MAP.put("[眼里含笑]", R.mipmap.express9);
        EMOTION_STATIC_MAP.put("[慈祥笑]", R.mipmap.express10);
        EMOTION_STATIC_MAP.put("[眨眼]", R.mipmap.express11);
        EMOTION_STATIC_MAP.put("[眯眼微笑]", R.mipmap.express12);
        EMOTION_STATIC_MAP.put("[眯眼撇嘴]", R.mipmap.express13);
        EMOTION_STATIC_MAP.put("[羞涩笑]", R.mipmap.express14);
        EMOTION_STATIC_MAP.put("[心眼笑脸]", R.mipmap.express15);
        EMOTION_STATIC_MAP.put("[戴墨镜]", R.mipmap.express16);
        EMOTION_STATIC_MAP.put("[扬眉脸]", R.mipmap.express17);
        EMOTION_STATIC_MAP.put("[中性面]", R.mipmap.express18);
        EMOTION_STATIC_MAP.put("[面无表情]", R.mipmap.express19);
        EMOTION_STATIC_MAP.put("[难过]", R.mipmap.express20);
        EMOTION_STATIC_MAP.put("[汗]", R.mipmap.express21);
        EMOTION_STATIC_MAP.put("[皱眉]", R.mipmap.express22);
        EMOTION_STATIC_MAP.put("[无助]", R.mipmap.express23);
        // The resource suffixes are not a running count: express24 is never referenced here, and
        // neither are express44 or express45. A map position therefore cannot be computed from a
        // resource number, or the reverse.
        EMOTION_STATIC_MAP.put("[撇嘴]", R.mipmap.express25);
        EMOTION_STATIC_MAP.put("[噘嘴]", R.mipmap.express26);
        EMOTION_STATIC_MAP.put("[飞吻]", R.mipmap.express27);
        EMOTION_STATIC_MAP.put("[眯眼噘嘴]", R.mipmap.express28);
        EMOTION_STATIC_MAP.put("[眯眼害羞噘嘴]", R.mipmap.express29);
        EMOTION_STATIC_MAP.put("[伸舌头]", R.mipmap.express30);
        EMOTION_STATIC_MAP.put("[眨眼伸舌头]", R.mipmap.express31);
        EMOTION_STATIC_MAP.put("[眯眼伸舌头]", R.mipmap.express32);
        EMOTION_STATIC_MAP.put("[着急难过]", R.mipmap.express33);
        EMOTION_STATIC_MAP.put("[可怜]", R.mipmap.express34);
        EMOTION_STATIC_MAP.put("[发火]", R.mipmap.express35);
        EMOTION_STATIC_MAP.put("[生气]", R.mipmap.express36);
        EMOTION_STATIC_MAP.put("[流鼻涕]", R.mipmap.express37);
        EMOTION_STATIC_MAP.put("[对眼皱眉]", R.mipmap.express38);
        EMOTION_STATIC_MAP.put("[怒气冲冲]", R.mipmap.express39);
        EMOTION_STATIC_MAP.put("[着急冒汗]", R.mipmap.express40);
        EMOTION_STATIC_MAP.put("[惊讶]", R.mipmap.express41);
        EMOTION_STATIC_MAP.put("[皱眉惊讶]", R.mipmap.express42);
        EMOTION_STATIC_MAP.put("[恐惧]", R.mipmap.express43);
        EMOTION_STATIC_MAP.put("[哭]", R.mipmap.express46);
        EMOTION_STATIC_MAP.put("[哭鼻涕]", R.mipmap.express47);
        EMOTION_STATIC_MAP.put("[哭对眼]", R.mipmap.express48);
        EMOTION_STATIC_MAP.put("[呲牙]", R.mipmap.express49);
        EMOTION_STATIC_MAP.put("[泪眼汪汪]", R.mipmap.express50);
        EMOTION_STATIC_MAP.put("[惊叹]", R.mipmap.express51);
        EMOTION_STATIC_MAP.put("[意外]", R.mipmap.express52);
        EMOTION_STATIC_MAP.put("[恐惧流汗]", R.mipmap.express53);
        EMOTION_STATIC_MAP.put("[震惊恐惧]", R.mipmap.express54);
        EMOTION_STATIC_MAP.put("[惊叹露齿]", R.mipmap.express55);
        EMOTION_STATIC_MAP.put("[睁大眼]", R.mipmap.express56);
        EMOTION_STATIC_MAP.put("[休息]", R.mipmap.express57);
        EMOTION_STATIC_MAP.put("[晕]", R.mipmap.express58);
        EMOTION_STATIC_MAP.put("[没嘴巴]", R.mipmap.express59);
        // Iteration order comes from where each put sits, not from the resource number. This entry
        // uses express148, yet it is iterated between the express59 and express60 entries.
        EMOTION_STATIC_MAP.put("[口罩]", R.mipmap.express148);
        EMOTION_STATIC_MAP.put("[便便]", R.mipmap.express60);
        EMOTION_STATIC_MAP.put("[男生圈]", R.mipmap.express61);
        EMOTION_STATIC_MAP.put("[眯眼猫]", R.mipmap.express62);
        EMOTION_STATIC_MAP.put("[哭脸猫]", R.mipmap.express63);
        EMOTION_STATIC_MAP.put("[笑脸猫]", R.mipmap.express64);
        EMOTION_STATIC_MAP.put("[花痴猫]", R.mipmap.express65);
        EMOTION_STATIC_MAP.put("[微笑猫]", R.mipmap.express66);
        EMOTION_STATIC_MAP.put("[噘嘴猫]", R.mipmap.express67);
        EMOTION_STATIC_MAP.put("[撇嘴猫]", R.mipmap.express68);
        EMOTION_STATIC_MAP.put("[泪猫]", R.mipmap.express69);
        EMOTION_STATIC_MAP.put("[震惊猫]", R.mipmap.express70);
        EMOTION_STATIC_MAP.put("[男生]", R.mipmap.express71);
        EMOTION_STATIC_MAP.put("[举双手女生]", R.mipmap.express72);
        EMOTION_STATIC_MAP.put("[趴桌上女生]", R.mipmap.express73);
        EMOTION_STATIC_MAP.put("[举手女生]", R.mipmap.express74);
        EMOTION_STATIC_MAP.put("[拍桌]", R.mipmap.express75);
        EMOTION_STATIC_MAP.put("[女生抱胸]", R.mipmap.express76);
        EMOTION_STATIC_MAP.put("[女生]", R.mipmap.express77);
        EMOTION_STATIC_MAP.put("[祈祷]", R.mipmap.express78);
        EMOTION_STATIC_MAP.put("[小男生]", R.mipmap.express79);
        EMOTION_STATIC_MAP.put("[小女生]", R.mipmap.express80);
        EMOTION_STATIC_MAP.put("[小哥哥]", R.mipmap.express81);
        EMOTION_STATIC_MAP.put("[小姐姐]", R.mipmap.express82);
        EMOTION_STATIC_MAP.put("[一家]", R.mipmap.express83);
        EMOTION_STATIC_MAP.put("[男女朋友]", R.mipmap.express84);
        EMOTION_STATIC_MAP.put("[男男死党]", R.mipmap.express85);
        EMOTION_STATIC_MAP.put("[女女闺蜜]", R.mipmap.express86);
        EMOTION_STATIC_MAP.put("[女警]", R.mipmap.express87);
        EMOTION_STATIC_MAP.put("[舞者]", R.mipmap.express88);
        EMOTION_STATIC_MAP.put("[新娘]", R.mipmap.express147);
        EMOTION_STATIC_MAP.put("[黄头发]", R.mipmap.express89);
        EMOTION_STATIC_MAP.put("[古装小孩]", R.mipmap.express90);
        EMOTION_STATIC_MAP.put("[头巾]", R.mipmap.express149);
        EMOTION_STATIC_MAP.put("[老爷爷]", R.mipmap.express91);
        EMOTION_STATIC_MAP.put("[老奶奶]", R.mipmap.express92);
        EMOTION_STATIC_MAP.put("[小男孩]", R.mipmap.express93);
        EMOTION_STATIC_MAP.put("[工人]", R.mipmap.express94);
        EMOTION_STATIC_MAP.put("[公主]", R.mipmap.express95);
        EMOTION_STATIC_MAP.put("[单手托举]", R.mipmap.express96);
        EMOTION_STATIC_MAP.put("[卫兵]", R.mipmap.express97);
        EMOTION_STATIC_MAP.put("[爱情]", R.mipmap.express98);
        EMOTION_STATIC_MAP.put("[相恋]", R.mipmap.express99);
        EMOTION_STATIC_MAP.put("[走路]", R.mipmap.express100);
        EMOTION_STATIC_MAP.put("[面具]", R.mipmap.express101);
        EMOTION_STATIC_MAP.put("[鬼]", R.mipmap.express102);
        EMOTION_STATIC_MAP.put("[食人魔]", R.mipmap.express103);
        EMOTION_STATIC_MAP.put("[鬼面具]", R.mipmap.express104);
        EMOTION_STATIC_MAP.put("[恶魔]", R.mipmap.express105);
        EMOTION_STATIC_MAP.put("[生气的恶魔]", R.mipmap.express106);
        EMOTION_STATIC_MAP.put("[捂眼猴]", R.mipmap.express107);
        EMOTION_STATIC_MAP.put("[捂耳猴]", R.mipmap.express108);
        EMOTION_STATIC_MAP.put("[捂嘴猴]", R.mipmap.express109);
        // This is another out-of-sequence id: express151 sits between the express109 and
        // express110 entries. Further down, express113 appears after express124, so sorting by
        // resource name would not reproduce this order.
        EMOTION_STATIC_MAP.put("[心花怒放]", R.mipmap.express151);
        EMOTION_STATIC_MAP.put("[心伤]", R.mipmap.express110);
        EMOTION_STATIC_MAP.put("[互动]", R.mipmap.express111);
        EMOTION_STATIC_MAP.put("[闪星心]", R.mipmap.express112);
        EMOTION_STATIC_MAP.put("[心动]", R.mipmap.express150);
        EMOTION_STATIC_MAP.put("[丘比特]", R.mipmap.express114);
        EMOTION_STATIC_MAP.put("[蓝色心]", R.mipmap.express115);
        EMOTION_STATIC_MAP.put("[绿色心]", R.mipmap.express116);
        EMOTION_STATIC_MAP.put("[黄色心]", R.mipmap.express117);
        EMOTION_STATIC_MAP.put("[紫色心]", R.mipmap.express118);
        EMOTION_STATIC_MAP.put("[礼物心]", R.mipmap.express119);
        EMOTION_STATIC_MAP.put("[心连心]", R.mipmap.express153);
        EMOTION_STATIC_MAP.put("[白色心]", R.mipmap.express120);
        EMOTION_STATIC_MAP.put("[方块]", R.mipmap.express121);
        EMOTION_STATIC_MAP.put("[灯泡]", R.mipmap.express122);
        EMOTION_STATIC_MAP.put("[五瓣花]", R.mipmap.express123);
        EMOTION_STATIC_MAP.put("[玫瑰]", R.mipmap.express124);
        EMOTION_STATIC_MAP.put("[红花]", R.mipmap.express113);
        EMOTION_STATIC_MAP.put("[葵花]", R.mipmap.express125);
        EMOTION_STATIC_MAP.put("[眼睛]", R.mipmap.express152);
        EMOTION_STATIC_MAP.put("[耳朵]", R.mipmap.express126);
        EMOTION_STATIC_MAP.put("[鼻子]", R.mipmap.express127);
        EMOTION_STATIC_MAP.put("[嘴巴]", R.mipmap.express128);
        EMOTION_STATIC_MAP.put("[舌头]", R.mipmap.express129);
        EMOTION_STATIC_MAP.put("[指上]", R.mipmap.express130);
        EMOTION_STATIC_MAP.put("[指下]", R.mipmap.express131);
        EMOTION_STATIC_MAP.put("[指左]", R.mipmap.express132);
        EMOTION_STATIC_MAP.put("[指右]", R.mipmap.express133);
        EMOTION_STATIC_MAP.put("[拳头]", R.mipmap.express134);
        EMOTION_STATIC_MAP.put("[拍掌]", R.mipmap.express135);
        // Keys are matched as exact strings, so this Latin token is case-sensitive and "[ok]"
        // finds no entry.
        EMOTION_STATIC_MAP.put("[OK]", R.mipmap.express136);
        EMOTION_STATIC_MAP.put("[不错]", R.mipmap.express137);
        EMOTION_STATIC_MAP.put("[不好]", R.mipmap.express138);
        EMOTION_STATIC_MAP.put("[拍手]", R.mipmap.express139);
        EMOTION_STATIC_MAP.put("[手势]", R.mipmap.express140);
        EMOTION_STATIC_MAP.put("[握拳]", R.mipmap.express141);
        EMOTION_STATIC_MAP.put("[手掌]", R.mipmap.express142);
        // As the last put, this entry comes last in iteration. A token appended after this line
        // will follow it, while one inserted higher up moves every later entry one place further
        // along in the order.
        EMOTION_STATIC_MAP.put("[力量]", R.mipmap.express143);
    }

}
