#!/bin/sh
# Builds the Android resource table and R classes with Debian's aapt2, and puts the classes of the
# AARs (copied to target/aar by the dependency plugin) into target/classes, as an APK would hold them.
# Usage: scripts/android-resources.sh /usr/share/android-framework-res/framework-res.apk
set -e
FRAMEWORK="$1"
T=target
mkdir -p "$T/aar-x" "$T/flat" "$T/classes" "$T/generated-sources/r"
rm -f "$T/flat/"*.zip
LIBS=""
PKGS=""
for aar in "$T"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar-x/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        (cd "$dir" && jar xf "../../../$aar")
    fi
    if [ -f "$dir/classes.jar" ] && [ ! -f "$dir/.unpacked" ]; then
        (cd "$T/classes" && jar xf "../aar-x/$name/classes.jar")
        rm -rf "$T/classes/META-INF"
        touch "$dir/.unpacked"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$T/flat/$name.zip"
        LIBS="$LIBS -R $T/flat/$name.zip"
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -n "$pkg" ] && [ -d "$dir/res" ]; then
        PKGS="$PKGS:$pkg"
    fi
done
aapt2 compile --dir src/main/res -o "$T/flat/app.zip"
aapt2 link -o "$T/resources.ap_" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
    $LIBS -R "$T/flat/app.zip" --auto-add-overlay --no-version-vectors \
    --java "$T/generated-sources/r" --extra-packages "${PKGS#:}"
