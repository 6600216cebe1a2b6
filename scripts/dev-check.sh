#!/bin/sh
# Developer check: builds R from src/main/res in a private folder and compiles every main source
# (src/main/java, stubs/firebase/java) with javac, ignoring the pom's excludes, so that several
# people can check at once without touching target/. Needs one `mvn generate-sources` run first.
# Usage: scripts/dev-check.sh [grep pattern for the error lines to show]
set -e
cd "$(dirname "$0")/.."
W=$(mktemp -d)
trap 'rm -rf "$W"' EXIT
aapt2 compile --dir src/main/res -o "$W/app.zip"
LIBS=$(for f in target/flat/*.zip; do [ "$(basename "$f")" = app.zip ] || printf ' -R %s' "$f"; done)
PKGS=$(for d in target/aar-x/*/; do [ -d "$d/res" ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1; done | paste -sd: -)
mkdir -p "$W/r" "$W/out"
aapt2 link -o "$W/res.ap_" -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml $LIBS -R "$W/app.zip" --auto-add-overlay \
    --no-version-vectors --java "$W/r" --extra-packages "$PKGS"
find src/main/java stubs/firebase/java "$W/r" -name "*.java" 2>/dev/null > "$W/files" || true
javac -nowarn -encoding UTF-8 -Xmaxerrs 100000 -proc:none -d "$W/out" \
    -cp "$(cat target/cp.txt):target/classes" @"$W/files" > "$W/log" 2>&1 || true
grep -E '^[^ ].*\.java:[0-9]+: error' "$W/log" | grep -E "${1:-.}" || true
echo "files with errors: $(grep -E '\.java:[0-9]+: error' "$W/log" | cut -d: -f1 | sort -u | wc -l), errors: $(grep -cE '\.java:[0-9]+: error' "$W/log")"
