#!/usr/bin/env bash
# Developer check without Maven: regenerates R (aapt) into OUT/r and compiles every source with
# javac into OUT/classes, so several people can check at once. Usage: build/check.sh OUT
# Needs one `mvn generate-sources` first (target/aar, target/cp.txt).
set -u
root=$(cd "$(dirname "$0")/.." && pwd)
out=${1:?out dir}
mkdir -p "$out/r" "$out/classes"
res=(-S "$root/src/main/res"); pkgs=com.lm.component_base
for d in "$root"/target/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && pkgs=$pkgs:$p
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" -J "$out/r" 2>&1 | grep -v '^ *$' | head -50
find "$root/src/main/java" "$root/stubs" "$out/r" -name '*.java' > "$out/sources.txt"
javac -nowarn -proc:none -Xmaxerrs 20000 -encoding UTF-8 -d "$out/classes" \
  -cp "$root/target/classes:$(cat "$root/target/cp.txt")" @"$out/sources.txt" 2>&1 | grep -E '^/.*error:|^[0-9]+ errors' > "$out/errors.txt"
tail -1 "$out/errors.txt"
